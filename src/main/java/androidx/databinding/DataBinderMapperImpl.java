package androidx.databinding;

/**
 * The module's mapper, as the data-binding compiler generates it: it merges the app's mapper
 * and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalberia.musicvideomaker.muvid.DataBinderMapperImpl());
  }
}
