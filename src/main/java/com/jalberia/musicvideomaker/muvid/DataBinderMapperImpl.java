/*
 * Turns an Android layout resource id plus an inflated root view into the matching data binding
 * object for that layout. A static table maps each R.layout id to a small local number from 1 to
 * 63. The single-view getDataBinder looks the id up, insists the view carries a tag, and picks one
 * of two switch methods by splitting the local numbers into groups of 50. Each switch case then
 * checks that the tag is the exact string expected for that layout before building the binding; a
 * mismatch throws, while an unmapped id gives null. collectDependencies hands back one extra
 * mapper from the data binding library's base adapters package, and the array overload only checks
 * the tag of the first view.
 */
package com.jalberia.musicvideomaker.muvid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ids.databinding.DialogConfirmBackPremiumBinding;
import app.resource.ids.databinding.DialogTimeOutBinding;
import app.resource.ids.databinding.FragmentStickerBinding;
import app.resource.ids.databinding.ItemMusicOnlineBinding;
import app.resource.ids.databinding.ActivityChooseMusicBinding;
import app.resource.ids.databinding.DialogContinueSaveBinding;
import app.resource.ids.databinding.FragmentAdvancedTextEditBinding;
import app.resource.ids.databinding.FragmentStickerPagerNewBinding;
import app.resource.ids.databinding.ItemStockBinding;
import app.resource.ids.databinding.ActivityChoosePhotoBinding;
import app.resource.ids.databinding.DialogDeleteVideoBinding;
import app.resource.ids.databinding.FragmentEditVideoEffectBinding;
import app.resource.ids.databinding.FragmentStockBinding;
import app.resource.ids.databinding.ItemStockHomeBinding;
import app.resource.ids.databinding.ActivityCropBinding;
import app.resource.ids.databinding.DialogDiscardBinding;
import app.resource.ids.databinding.FragmentEditVideoMusicBinding;
import app.resource.ids.databinding.FragmentStyleTextEditBinding;
import app.resource.ids.databinding.ItemStylesBinding;
import app.resource.ids.databinding.ActivityEditImageBinding;
import app.resource.ids.databinding.DialogDiscardVideoBinding;
import app.resource.ids.databinding.FragmentEditVideoTransitionBinding;
import app.resource.ids.databinding.FragmentTabEffectBinding;
import app.resource.ids.databinding.ItemWaterMarkBinding;
import app.resource.ids.databinding.ActivityEditVideoBinding;
import app.resource.ids.databinding.DialogDownloadPhotoBinding;
import app.resource.ids.databinding.FragmentFilterBinding;
import app.resource.ids.databinding.FragmentTextEditBinding;
import app.resource.ids.databinding.LayoutItemEffectBinding;
import app.resource.ids.databinding.ActivityMainBinding;
import app.resource.ids.databinding.DialogDownloadStickerBinding;
import app.resource.ids.databinding.FragmentFontTextEditBinding;
import app.resource.ids.databinding.FragmentTutorialBinding;
import app.resource.ids.databinding.LayoutItemPhotoBinding;
import app.resource.ids.databinding.ActivityPremiumNewBinding;
import app.resource.ids.databinding.ActivitySaveVideoBinding;
import app.resource.ids.databinding.DialogExitAppBinding;
import app.resource.ids.databinding.FragmentFrameBinding;
import app.resource.ids.databinding.FragmentWatermarkBinding;
import app.resource.ids.databinding.LayoutItemTransitionBinding;
import app.resource.ids.databinding.ActivitySettingBinding;
import app.resource.ids.databinding.DialogHomeStickerBinding;
import app.resource.ids.databinding.FragmentListStickerBinding;
import app.resource.ids.databinding.ItemCategoreStockBinding;
import app.resource.ids.databinding.LayoutItemVideoBinding;
import app.resource.ids.databinding.ActivityStudioBinding;
import app.resource.ids.databinding.DialogMenuDownloadThemeBinding;
import app.resource.ids.databinding.FragmentMusicOfflineBinding;
import app.resource.ids.databinding.ItemFrameBinding;
import app.resource.ids.databinding.LayoutRenderVideoBinding;
import app.resource.ids.databinding.ActivityTutorialBinding;
import app.resource.ids.databinding.DialogRateUsFragmentBinding;
import app.resource.ids.databinding.FragmentMusicOnlineBinding;
import app.resource.ids.databinding.ItemIapBinding;
import app.resource.ids.databinding.TabRowTypefaceBinding;
import app.resource.ids.databinding.AddTextDialogBinding;
import app.resource.ids.databinding.DialogSaveBinding;
import app.resource.ids.databinding.FragmentPhotoBinding;
import app.resource.ids.databinding.ItemListEffectBinding;
import app.resource.ids.databinding.DialogCheckUpdateBinding;
import app.resource.ids.databinding.DialogSaveNoAudioBinding;
import app.resource.ids.databinding.FragmentPhotoEditBinding;
import app.resource.ids.databinding.ItemMusicOfflineBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * As a DataBinderMapper subclass it answers the data binding library's requests for bindings; all
 * lookups here use only the static table below and the two switch methods, so instances carry no
 * state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 upward with no gaps and no zero. Zero is left out because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder treats as "not one of
   * ours". The dense 1-based run also matters for the grouping in getDataBinder, which uses
   * (number - 1) / 50, so a new layout should take the next free number and be added to the table
   * and to the switch that covers that number.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEMUSIC = 1;

  private static final int LAYOUT_ACTIVITYCHOOSEPHOTO = 2;

  private static final int LAYOUT_ACTIVITYCROP = 3;

  private static final int LAYOUT_ACTIVITYEDITIMAGE = 4;

  private static final int LAYOUT_ACTIVITYEDITVIDEO = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPREMIUMNEW = 7;

  private static final int LAYOUT_ACTIVITYSAVEVIDEO = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYSTUDIO = 10;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 11;

  private static final int LAYOUT_ADDTEXTDIALOG = 12;

  private static final int LAYOUT_DIALOGCHECKUPDATE = 13;

  private static final int LAYOUT_DIALOGCONFIRMBACKPREMIUM = 14;

  private static final int LAYOUT_DIALOGCONTINUESAVE = 15;

  private static final int LAYOUT_DIALOGDELETEVIDEO = 16;

  private static final int LAYOUT_DIALOGDISCARD = 17;

  private static final int LAYOUT_DIALOGDISCARDVIDEO = 18;

  private static final int LAYOUT_DIALOGDOWNLOADPHOTO = 19;

  private static final int LAYOUT_DIALOGDOWNLOADSTICKER = 20;

  private static final int LAYOUT_DIALOGEXITAPP = 21;

  private static final int LAYOUT_DIALOGHOMESTICKER = 22;

  private static final int LAYOUT_DIALOGMENUDOWNLOADTHEME = 23;

  private static final int LAYOUT_DIALOGRATEUSFRAGMENT = 24;

  /**
   * The numbers follow the alphabetical order of the layout resource names, so dialog_save is 25
   * and dialog_save_no_audio comes right after it as 26.
   */
  private static final int LAYOUT_DIALOGSAVE = 25;

  private static final int LAYOUT_DIALOGSAVENOAUDIO = 26;

  private static final int LAYOUT_DIALOGTIMEOUT = 27;

  private static final int LAYOUT_FRAGMENTADVANCEDTEXTEDIT = 28;

  private static final int LAYOUT_FRAGMENTEDITVIDEOEFFECT = 29;

  private static final int LAYOUT_FRAGMENTEDITVIDEOMUSIC = 30;

  private static final int LAYOUT_FRAGMENTEDITVIDEOTRANSITION = 31;

  private static final int LAYOUT_FRAGMENTFILTER = 32;

  private static final int LAYOUT_FRAGMENTFONTTEXTEDIT = 33;

  private static final int LAYOUT_FRAGMENTFRAME = 34;

  private static final int LAYOUT_FRAGMENTLISTSTICKER = 35;

  private static final int LAYOUT_FRAGMENTMUSICOFFLINE = 36;

  private static final int LAYOUT_FRAGMENTMUSICONLINE = 37;

  private static final int LAYOUT_FRAGMENTPHOTO = 38;

  private static final int LAYOUT_FRAGMENTPHOTOEDIT = 39;

  private static final int LAYOUT_FRAGMENTSTICKER = 40;

  private static final int LAYOUT_FRAGMENTSTICKERPAGERNEW = 41;

  private static final int LAYOUT_FRAGMENTSTOCK = 42;

  private static final int LAYOUT_FRAGMENTSTYLETEXTEDIT = 43;

  private static final int LAYOUT_FRAGMENTTABEFFECT = 44;

  private static final int LAYOUT_FRAGMENTTEXTEDIT = 45;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 46;

  private static final int LAYOUT_FRAGMENTWATERMARK = 47;

  private static final int LAYOUT_ITEMCATEGORESTOCK = 48;

  private static final int LAYOUT_ITEMFRAME = 49;

  /**
   * This is 50, the last number that (number - 1) / 50 puts in group 0, so item_iap is the final
   * case handled by bindFirstLayoutGroup.
   */
  private static final int LAYOUT_ITEMIAP = 50;

  /**
   * This is 51, the first number that lands in group 1 ((51 - 1) / 50 = 1), so item_list_effect
   * and every layout after it is built by bindSecondLayoutGroup.
   */
  private static final int LAYOUT_ITEMLISTEFFECT = 51;

  private static final int LAYOUT_ITEMMUSICOFFLINE = 52;

  private static final int LAYOUT_ITEMMUSICONLINE = 53;

  private static final int LAYOUT_ITEMSTOCK = 54;

  private static final int LAYOUT_ITEMSTOCKHOME = 55;

  private static final int LAYOUT_ITEMSTYLES = 56;

  private static final int LAYOUT_ITEMWATERMARK = 57;

  private static final int LAYOUT_LAYOUTITEMEFFECT = 58;

  private static final int LAYOUT_LAYOUTITEMPHOTO = 59;

  private static final int LAYOUT_LAYOUTITEMTRANSITION = 60;

  private static final int LAYOUT_LAYOUTITEMVIDEO = 61;

  private static final int LAYOUT_LAYOUTRENDERVIDEO = 62;

  /**
   * This is 63, the highest local number; it equals the initial capacity of the lookup table and
   * keeps every number within groups 0 and 1.
   */
  private static final int LAYOUT_TABROWTYPEFACE = 63;

  /**
   * Keys are R.layout resource ids and values are the local LAYOUT_ numbers. The capacity of 63
   * matches the 63 entries put in the static block, so the array does not need to grow while it is
   * filled. It is filled once when the class is initialised, before any method here can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put adds one layout. A SparseIntArray keeps one value per key, so if two lines used the
    // same R.layout id the later put would overwrite the earlier one and the first layout would no
    // longer resolve.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_music, LAYOUT_ACTIVITYCHOOSEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_photo, LAYOUT_ACTIVITYCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_image, LAYOUT_ACTIVITYEDITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_video, LAYOUT_ACTIVITYEDITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_new, LAYOUT_ACTIVITYPREMIUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_video, LAYOUT_ACTIVITYSAVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_studio, LAYOUT_ACTIVITYSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    // add_text_dialog sits between the activity_ and dialog_ entries because the entries follow
    // alphabetical resource names, and it gets number 12 the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_text_dialog, LAYOUT_ADDTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_update, LAYOUT_DIALOGCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_back_premium, LAYOUT_DIALOGCONFIRMBACKPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_continue_save, LAYOUT_DIALOGCONTINUESAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_video, LAYOUT_DIALOGDELETEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard, LAYOUT_DIALOGDISCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard_video, LAYOUT_DIALOGDISCARDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_photo, LAYOUT_DIALOGDOWNLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_sticker, LAYOUT_DIALOGDOWNLOADSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_sticker, LAYOUT_DIALOGHOMESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_download_theme, LAYOUT_DIALOGMENUDOWNLOADTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us_fragment, LAYOUT_DIALOGRATEUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save, LAYOUT_DIALOGSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_no_audio, LAYOUT_DIALOGSAVENOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_out, LAYOUT_DIALOGTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_text_edit, LAYOUT_FRAGMENTADVANCEDTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_video_effect, LAYOUT_FRAGMENTEDITVIDEOEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_video_music, LAYOUT_FRAGMENTEDITVIDEOMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_video_transition, LAYOUT_FRAGMENTEDITVIDEOTRANSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_text_edit, LAYOUT_FRAGMENTFONTTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frame, LAYOUT_FRAGMENTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_sticker, LAYOUT_FRAGMENTLISTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_offline, LAYOUT_FRAGMENTMUSICOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_online, LAYOUT_FRAGMENTMUSICONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_edit, LAYOUT_FRAGMENTPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_pager_new, LAYOUT_FRAGMENTSTICKERPAGERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock, LAYOUT_FRAGMENTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_style_text_edit, LAYOUT_FRAGMENTSTYLETEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_effect, LAYOUT_FRAGMENTTABEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_edit, LAYOUT_FRAGMENTTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark, LAYOUT_FRAGMENTWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categore_stock, LAYOUT_ITEMCATEGORESTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frame, LAYOUT_ITEMFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_iap, LAYOUT_ITEMIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_effect, LAYOUT_ITEMLISTEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_offline, LAYOUT_ITEMMUSICOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_online, LAYOUT_ITEMMUSICONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock, LAYOUT_ITEMSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_home, LAYOUT_ITEMSTOCKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_styles, LAYOUT_ITEMSTYLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_water_mark, LAYOUT_ITEMWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_effect, LAYOUT_LAYOUTITEMEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_photo, LAYOUT_LAYOUTITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_transition, LAYOUT_LAYOUTITEMTRANSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_video, LAYOUT_LAYOUTITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_render_video, LAYOUT_LAYOUTRENDERVIDEO);
    // Last of the 63 entries; a layout missing from this table is never bound here even if a
    // switch case exists for its number, because getDataBinder stops at the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_row_typeface, LAYOUT_TABROWTYPEFACE);
  }

  /**
   * Returns a new list on each call holding one new mapper instance from
   * androidx.databinding.library.baseAdapters. The list is sized for exactly that one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three steps: translate the resource id through the lookup table, require a non-null
   * tag on the view, then send the local number to the switch method for its group. The returned
   * binding is whatever that switch method builds; it can also throw if the tag does not match the
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id not in the table reads back as 0, which fails the check below and leads straight to
    // the null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked before any group is chosen, so every known layout with an
      // untagged root view fails here with a RuntimeException instead of reaching a switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are resolved in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Group 0 covers numbers 1 to 50, handled by bindFirstLayoutGroup.
      if (group == 0) {
        return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers numbers 51 to 63, handled by bindSecondLayoutGroup.
      if (group == 1) {
        return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not in the table; a group above 1 would also end here, but the
    // current numbers cannot produce one.
    return null;
  }

  /**
   * Takes a set of root views for one layout. It returns null for a null or empty array and for an
   * unmapped id. For a mapped id it reads the tag of the first view only and throws if that tag is
   * null; otherwise it still returns null, since no layout in this table is built from several
   * root views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard has to come before views[0] is read, otherwise an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the tag against one fixed
   * string, and a match constructs that layout's binding class with the given component and view.
   * A tag that does not match throws IllegalArgumentException naming the layout and the tag
   * received. A number outside 1 to 50 matches no case and returns null. The method is public, so
   * callers can reach it without going through getDataBinder's null-tag check.
   */
  public final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCHOOSEMUSIC: {
        // Calling equals on the string literal means a null tag gives false rather than a
        // NullPointerException, and a tag that is not a String, such as some other object a view
        // holder set, also just fails the match.
        if ("layout/activity_choose_music_0".equals(tag)) {
          // Each binding class is given the same component and root view it was called with; this
          // method keeps no reference to the result.
          return new ActivityChooseMusicBinding(component, view);
        }
        // A known layout with the wrong tag is treated as an error rather than a miss: the
        // exception carries the tag it got, so a view inflated from a different layout is easy to
        // spot. For a direct caller passing a null tag, the message ends with "Received: null".
        throw new IllegalArgumentException("The tag for activity_choose_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEPHOTO: {
        if ("layout/activity_choose_photo_0".equals(tag)) {
          return new ActivityChoosePhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROP: {
        if ("layout/activity_crop_0".equals(tag)) {
          return new ActivityCropBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITIMAGE: {
        if ("layout/activity_edit_image_0".equals(tag)) {
          return new ActivityEditImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITVIDEO: {
        if ("layout/activity_edit_video_0".equals(tag)) {
          return new ActivityEditVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMNEW: {
        if ("layout/activity_premium_new_0".equals(tag)) {
          return new ActivityPremiumNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEVIDEO: {
        if ("layout/activity_save_video_0".equals(tag)) {
          return new ActivitySaveVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDIO: {
        if ("layout/activity_studio_0".equals(tag)) {
          return new ActivityStudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      // add_text_dialog follows the same pattern as the activity_ and dialog_ cases: the tag is
      // the resource name with a "layout/" prefix and "_0" suffix, and the class name is the
      // resource name in CamelCase with Binding appended.
      case  LAYOUT_ADDTEXTDIALOG: {
        if ("layout/add_text_dialog_0".equals(tag)) {
          return new AddTextDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_text_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKUPDATE: {
        if ("layout/dialog_check_update_0".equals(tag)) {
          return new DialogCheckUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_update is invalid. Received: " + tag);
      }
      // The class name DialogConfirmBackPremiumBinding and the tag both follow the resource name
      // dialog_confirm_back_premium, with no renaming in between.
      case  LAYOUT_DIALOGCONFIRMBACKPREMIUM: {
        if ("layout/dialog_confirm_back_premium_0".equals(tag)) {
          return new DialogConfirmBackPremiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_back_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTINUESAVE: {
        if ("layout/dialog_continue_save_0".equals(tag)) {
          return new DialogContinueSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_continue_save is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEVIDEO: {
        if ("layout/dialog_delete_video_0".equals(tag)) {
          return new DialogDeleteVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCARD: {
        if ("layout/dialog_discard_0".equals(tag)) {
          return new DialogDiscardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discard is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCARDVIDEO: {
        if ("layout/dialog_discard_video_0".equals(tag)) {
          return new DialogDiscardVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discard_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADPHOTO: {
        if ("layout/dialog_download_photo_0".equals(tag)) {
          return new DialogDownloadPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADSTICKER: {
        if ("layout/dialog_download_sticker_0".equals(tag)) {
          return new DialogDownloadStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITAPP: {
        if ("layout/dialog_exit_app_0".equals(tag)) {
          return new DialogExitAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMESTICKER: {
        if ("layout/dialog_home_sticker_0".equals(tag)) {
          return new DialogHomeStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMENUDOWNLOADTHEME: {
        if ("layout/dialog_menu_download_theme_0".equals(tag)) {
          return new DialogMenuDownloadThemeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu_download_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUSFRAGMENT: {
        if ("layout/dialog_rate_us_fragment_0".equals(tag)) {
          return new DialogRateUsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVE: {
        if ("layout/dialog_save_0".equals(tag)) {
          return new DialogSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVENOAUDIO: {
        if ("layout/dialog_save_no_audio_0".equals(tag)) {
          return new DialogSaveNoAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_no_audio is invalid. Received: " + tag);
      }
      // The resource is dialog_time_out, so the class is DialogTimeOutBinding with a capital O,
      // although the local constant is written LAYOUT_DIALOGTIMEOUT.
      case  LAYOUT_DIALOGTIMEOUT: {
        if ("layout/dialog_time_out_0".equals(tag)) {
          return new DialogTimeOutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVANCEDTEXTEDIT: {
        if ("layout/fragment_advanced_text_edit_0".equals(tag)) {
          return new FragmentAdvancedTextEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advanced_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITVIDEOEFFECT: {
        if ("layout/fragment_edit_video_effect_0".equals(tag)) {
          return new FragmentEditVideoEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_video_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITVIDEOMUSIC: {
        if ("layout/fragment_edit_video_music_0".equals(tag)) {
          return new FragmentEditVideoMusicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_video_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITVIDEOTRANSITION: {
        if ("layout/fragment_edit_video_transition_0".equals(tag)) {
          return new FragmentEditVideoTransitionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_video_transition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFONTTEXTEDIT: {
        if ("layout/fragment_font_text_edit_0".equals(tag)) {
          return new FragmentFontTextEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_font_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRAME: {
        if ("layout/fragment_frame_0".equals(tag)) {
          return new FragmentFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTSTICKER: {
        if ("layout/fragment_list_sticker_0".equals(tag)) {
          return new FragmentListStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICOFFLINE: {
        if ("layout/fragment_music_offline_0".equals(tag)) {
          return new FragmentMusicOfflineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICONLINE: {
        if ("layout/fragment_music_online_0".equals(tag)) {
          return new FragmentMusicOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_online is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTO: {
        if ("layout/fragment_photo_0".equals(tag)) {
          return new FragmentPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOEDIT: {
        if ("layout/fragment_photo_edit_0".equals(tag)) {
          return new FragmentPhotoEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKER: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new FragmentStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERPAGERNEW: {
        if ("layout/fragment_sticker_pager_new_0".equals(tag)) {
          return new FragmentStickerPagerNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_pager_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCK: {
        if ("layout/fragment_stock_0".equals(tag)) {
          return new FragmentStockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTYLETEXTEDIT: {
        if ("layout/fragment_style_text_edit_0".equals(tag)) {
          return new FragmentStyleTextEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_style_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABEFFECT: {
        if ("layout/fragment_tab_effect_0".equals(tag)) {
          return new FragmentTabEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTEDIT: {
        if ("layout/fragment_text_edit_0".equals(tag)) {
          return new FragmentTextEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATERMARK: {
        if ("layout/fragment_watermark_0".equals(tag)) {
          return new FragmentWatermarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watermark is invalid. Received: " + tag);
      }
      // The resource name item_categore_stock is used exactly as it is spelled, in the tag, the
      // class name and the constant alike, so a new case must copy the resource name rather than a
      // corrected spelling.
      case  LAYOUT_ITEMCATEGORESTOCK: {
        if ("layout/item_categore_stock_0".equals(tag)) {
          return new ItemCategoreStockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categore_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAME: {
        if ("layout/item_frame_0".equals(tag)) {
          return new ItemFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_frame is invalid. Received: " + tag);
      }
      // Number 50, the last case in this group; a layout added with number 51 or above must go
      // into bindSecondLayoutGroup instead.
      case  LAYOUT_ITEMIAP: {
        if ("layout/item_iap_0".equals(tag)) {
          return new ItemIapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_iap is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case here, such as 51 to 63 if this method were called
    // directly with them; getDataBinder never sends those numbers to this method.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 63, using the same tag check and exception as
   * bindFirstLayoutGroup. Any other number returns null. Like the first group method it is public,
   * so the non-null tag rule from getDataBinder applies only to calls that go through
   * getDataBinder.
   */
  public final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51; the tag check here works the same as in the first group, so a non-String or
      // null tag simply fails the equals test and leads to the throw.
      case  LAYOUT_ITEMLISTEFFECT: {
        if ("layout/item_list_effect_0".equals(tag)) {
          // The tag string and the error message use the layout name item_list_effect.
          return new ItemListEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICOFFLINE: {
        if ("layout/item_music_offline_0".equals(tag)) {
          return new ItemMusicOfflineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICONLINE: {
        if ("layout/item_music_online_0".equals(tag)) {
          return new ItemMusicOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_online is invalid. Received: " + tag);
      }
      // item_stock and item_stock_home are separate layouts with separate numbers (54 and 55), so
      // a view inflated from one and passed with the other's id fails the tag comparison and
      // throws.
      case  LAYOUT_ITEMSTOCK: {
        if ("layout/item_stock_0".equals(tag)) {
          return new ItemStockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKHOME: {
        if ("layout/item_stock_home_0".equals(tag)) {
          return new ItemStockHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLES: {
        if ("layout/item_styles_0".equals(tag)) {
          return new ItemStylesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_styles is invalid. Received: " + tag);
      }
      // The resource is item_water_mark, so both the tag and the class ItemWaterMarkBinding split
      // "water" and "mark", while the constant LAYOUT_ITEMWATERMARK drops the underscores.
      // Contrast fragment_watermark in the first group, which is a single word throughout.
      case  LAYOUT_ITEMWATERMARK: {
        if ("layout/item_water_mark_0".equals(tag)) {
          return new ItemWaterMarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_water_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMEFFECT: {
        if ("layout/layout_item_effect_0".equals(tag)) {
          // The tag uses the layout name layout_item_effect.
          return new LayoutItemEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_effect is invalid. Received: " + tag);
      }
      // The layout_ prefix is part of the resource name, so the tag begins "layout/layout_" and
      // the class begins LayoutItem.
      case  LAYOUT_LAYOUTITEMPHOTO: {
        if ("layout/layout_item_photo_0".equals(tag)) {
          return new LayoutItemPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTRANSITION: {
        if ("layout/layout_item_transition_0".equals(tag)) {
          return new LayoutItemTransitionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_transition is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMVIDEO: {
        if ("layout/layout_item_video_0".equals(tag)) {
          return new LayoutItemVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_video is invalid. Received: " + tag);
      }
      // layout_render_video follows the same rules: its number 62 is in group 1 because (62 - 1) /
      // 50 = 1.
      case  LAYOUT_LAYOUTRENDERVIDEO: {
        if ("layout/layout_render_video_0".equals(tag)) {
          return new LayoutRenderVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_render_video is invalid. Received: " + tag);
      }
      // Number 63, the highest in the table; a layout added after it would get 64 and still fall
      // in group 1, since (64 - 1) / 50 = 1, until numbers pass 100.
      case  LAYOUT_TABROWTYPEFACE: {
        if ("layout/tab_row_typeface_0".equals(tag)) {
          return new TabRowTypefaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_row_typeface is invalid. Received: " + tag);
      }
    }
    // Returned for any number outside 51 to 63, for example 1 to 50 if this method were called
    // directly with them; getDataBinder only sends group 1 numbers here.
    return null;
  }
}
