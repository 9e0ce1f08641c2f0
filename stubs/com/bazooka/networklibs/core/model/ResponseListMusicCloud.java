package com.bazooka.networklibs.core.model;

import java.util.List;

/** Replacement of the maker's network module: the cloud music list. */
public class ResponseListMusicCloud {
    public List<MusicOnline> listAudio;
}
