package com.bazooka.networklibs.core.model;

import java.util.Locale;

/** Replacement of the maker's network module: one song of the cloud list (url relative to the file host, durations in seconds) and its
 * state in the music list. */
public class MusicOnline {
    public enum DOT { START, END }

    private String url;
    private String name;
    private String audioFileName;
    private int duration;
    private int durationStart;
    private int durationEnd;
    private boolean download;
    private boolean isSelected;
    private boolean isLoading;
    private boolean isPlayer;
    private boolean isAssetAudioFile;

    /** The chosen start or end as m:ss. */
    public String getDurationText(DOT dot) {
        int seconds = dot == DOT.START ? durationStart : durationEnd;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAudioFileName() { return audioFileName; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getDurationStart() { return durationStart; }
    public void setDurationStart(int durationStart) { this.durationStart = durationStart; }
    public int getDurationEnd() { return durationEnd; }
    public void setDurationEnd(int durationEnd) { this.durationEnd = durationEnd; }
    public boolean getDownload() { return download; }
    public boolean isDownload() { return download; }
    public void setDownload(boolean download) { this.download = download; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
    public boolean isLoading() { return isLoading; }
    public void setLoading(boolean loading) { isLoading = loading; }
    public boolean isPlayer() { return isPlayer; }
    public void setPlayer(boolean player) { isPlayer = player; }
    public boolean isAssetAudioFile() { return isAssetAudioFile; }
    public void setAssetAudioFile(boolean assetAudioFile) { isAssetAudioFile = assetAudioFile; }
}
