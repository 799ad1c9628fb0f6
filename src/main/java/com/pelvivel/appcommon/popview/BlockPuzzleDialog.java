/*
 * Builds a slider check entirely in code. A SeekBar from 0 to MAX moves a blue piece across a
 * track, and a grey gap sits at a random target. Releasing the slider calls check: if the piece is
 * within TOLERANCE of the target, the dialog closes and the listener receives RESULT_SUCCESS;
 * otherwise the slider resets and a new target is drawn. The fields below are created in onCreate,
 * so check and newPuzzle need onCreate to have run first.
 */
package com.pelvivel.appcommon.popview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Random;

/**
 * 滑块拼图校验：把滑块拖到缺口处（误差不超过 TOLERANCE）即校验通过，回报结果并关闭；
 * 没对准则提示并换一个缺口重来。
 */
public class BlockPuzzleDialog extends Dialog {

    public static final String RESULT_SUCCESS = "success";
    /** 滑动范围 0..MAX */
    static final int MAX = 100;
    /**
     * In progress units. For a target of 57, any release from 53 to 61 passes.
     */
    static final int TOLERANCE = 4;

    private final Random random = new Random();
    private OnResultsListener onResultsListener;
    /**
     * Set by newPuzzle to a value from 30 to 89, which keeps the gap away from the left start and
     * off the right edge.
     */
    private int target;
    private FrameLayout track;
    private View gap;
    private View piece;
    private SeekBar seekBar;
    private TextView tip;

    public BlockPuzzleDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getContext());
        title.setText("请完成安全验证");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);

        track = new FrameLayout(getContext());
        track.setBackgroundColor(Color.parseColor("#E8F1FF"));
        gap = new View(getContext());
        gap.setBackgroundColor(Color.parseColor("#999999"));
        piece = new View(getContext());
        piece.setBackgroundColor(Color.parseColor("#2F7BF6"));
        track.addView(gap, new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL));
        // The piece is added after the gap so it is drawn on top, and both are 40dp squares so
        // equal progress values line them up exactly.
        track.addView(piece, new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL));
        LinearLayout.LayoutParams trackLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120));
        trackLp.topMargin = dp(12);
        root.addView(track, trackLp);

        seekBar = new SeekBar(getContext());
        seekBar.setMax(MAX);
        LinearLayout.LayoutParams seekLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekLp.topMargin = dp(12);
        root.addView(seekBar, seekLp);

        tip = new TextView(getContext());
        tip.setText("向右拖动滑块填充拼图");
        tip.setTextColor(Color.parseColor("#666666"));
        root.addView(tip);

        setContentView(root);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                placeAt(piece, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check(bar.getProgress());
            }
        });
        // Runs last because it uses seekBar and track, which only exist once the views above are
        // built.
        newPuzzle();
    }

    /**
     * 松手时的位置是否对准缺口
     */
    void check(int position) {
        if (Math.abs(position - target) <= TOLERANCE) {
            tip.setText("验证成功");
            // The dialog is dismissed before the listener is called, so the listener runs after
            // the dialog has closed. A failed attempt sends no callback.
            dismiss();
            if (onResultsListener != null) {
                onResultsListener.onResultsClick(RESULT_SUCCESS);
            }
        } else {
            tip.setText("验证失败，请重试");
            newPuzzle();
        }
    }

    private void newPuzzle() {
        // nextInt(60) gives 0 to 59, so the target ranges from 30 to 89.
        target = 30 + random.nextInt(MAX - 40);
        // Resetting the progress can also fire onProgressChanged. The explicit placeAt calls still
        // move the piece and the gap when the progress was already 0.
        seekBar.setProgress(0);
        placeAt(piece, 0);
        placeAt(gap, target);
    }

    private void placeAt(final View v, final int progress) {
        // Posted to the track so the widths are read after layout; in onCreate they would still be
        // 0.
        track.post(new Runnable() {
            @Override
            public void run() {
                int range = track.getWidth() - v.getWidth();
                // With a 300px track and a 40px view the range is 260px, so progress 50 moves the
                // view 130px.
                v.setTranslationX(range * progress / (float) MAX);
            }
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    public interface OnResultsListener {
        void onResultsClick(String result);
    }
}
