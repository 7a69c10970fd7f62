/*
 * Holds _t and the raw recording bytes. The getter returns the same array that was set, not a
 * copy, so later changes to that array change what is sent.
 */
package com.obveren.ifsir.domain.params;

/**
 * upload/audio 的请求体：录音内容。
 */
public class loadAudioParams {
    private String _t;
    private byte[] audio;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public byte[] getAudio() {
        return audio;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }
}
