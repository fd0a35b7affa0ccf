package com.ev.player.model;

import java.util.List;

/** The per-stream part of the upload-statistics report (CommitInfo.data). */
public class CommitInfoOfData {

    private List<CommitInfoOfStream> streams;

    public List<CommitInfoOfStream> getStreams() {
        return this.streams;
    }

    public void setStreams(List<CommitInfoOfStream> streams) {
        this.streams = streams;
    }
}
