// Stand-in for the media player library's player view (a renderer, not rebuilt): a plain
// FrameLayout that takes the player and draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f4.g;

public class PlayerView extends FrameLayout {
    public g player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(g player) {
        this.player = player;
    }
}
