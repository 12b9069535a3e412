/*
 * Runs a drawing screen with freehand, eraser, outlined and filled shape, flood fill, save and
 * share tools. setupDrawingLayers adds a PaintCanvasView to the layout and wires every tool
 * button. Each button handler rewrites the view's public mode flags and paint style, and recolours
 * labels and icons to show the chosen tool. The view keeps committed pixels in a backing bitmap:
 * onDraw previews shapes on top while the finger moves, and lifting the finger draws them into the
 * bitmap. Save and share both render the hosting layout with captureLayout and write it with
 * saveBitmap, and share then reads back the savedPath that saveBitmap sets.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import colorpicker.ColorPickerDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.fe1;
import com.ixvodor.learntodrawcolorbysteps.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import util.ActivityTransitions;

import ui.ColorTintHelper;
import ui.EmptyListener;
import ui.PaintBookHolder;

/**
 * Screen state lives in public fields. The tool icons and their labels are looked up once, in
 * setupDrawingLayers and initializeUI, and every click listener then reads them. A listener
 * recolours the whole group on each click, so the highlight shows the last tool picked, not a
 * stored selection. Nothing reads a selected-tool value back; the real tool state is the set of
 * mode flags on drawView.
 */
public class PaintBookActivity extends AppCompatActivity {
    /**
     * Tool icon and label fields come in pairs, such as arcButton with arcLabel and arcFillButton
     * with arcFillLabel. The listeners tint the icons through ColorTintHelper or swap their
     * drawables, and pass the labels to the same recolouring call with a checked or default colour
     * resource.
     */
    public ImageView arcButton;
    public ImageView arcFillButton;
    public TextView arcFillLabel;
    public TextView arcLabel;
    /**
     * The banner holder from the layout; onCreate creates the AdView in code and adds it here.
     */
    public LinearLayout adsContainer;
    public AdView adView;
    public ImageView circleButton;
    public ImageView circleFillButton;
    public TextView circleFillLabel;
    public TextView circleLabel;
    public Button clearButton;
    public TextView colorDropLabel;
    public TextView colorLabel;
    public ImageView colorPickerButton;
    public ImageView colorDropperButton;
    /**
     * Parent of drawView. Save and share capture this whole layout rather than drawView alone, so
     * the layout background and any other children end up in the saved image.
     */
    public RelativeLayout drawLayout;
    /**
     * The one canvas view of the screen. It is created in setupDrawingLayers before any listener
     * is registered, and every listener dereferences it without a null check, so it must exist
     * before the first click.
     */
    public PaintCanvasView drawView;
    public ImageView eraserButton;
    public TextView eraseLabel;
    public LinearLayout filledLayout;
    public ImageView lineButton;
    public TextView lineLabel;
    public LinearLayout outlinedLayout;
    public ImageView outlineButton;
    public TextView outlineLabel;
    public ImageView ovalButton;
    public ImageView ovalFillButton;
    public TextView ovalFillLabel;
    public TextView ovalLabel;
    public ImageView pencilButton;
    public TextView pencilLabel;
    public ImageView rectButton;
    public ImageView rectFillButton;
    public TextView rectFillLabel;
    public TextView rectLabel;
    public ImageView roundRectButton;
    public ImageView roundRectFillButton;
    public TextView roundRectFillLabel;
    public TextView roundRectLabel;
    public ImageView saveButton;
    public ImageView shapeButton;
    public TextView shapeLabel;
    public ImageView strokeButton;
    public TextView strokeLabel;
    /**
     * Integer width taken from the seek bar as progress / 2; progress 25 gives 12 because integer
     * division drops the half.
     */
    public int strokeWidth;
    public ImageView shareButton;
    /**
     * Absolute path that saveBitmap computed for its last image. It is empty until the first save,
     * and the share listener turns it into a content URI straight after a successful save.
     */
    public String savedPath = "";
    /**
     * Current stroke width as a float. It starts at 6, the same width PaintCanvasView gives its
     * paint in the constructor, and it sets the starting seek bar position and label.
     */
    public float strokeSize = 6.0F;

    /**
     * Builds the canvas, puts the tools into their starting pencil-with-outline state and
     * registers every listener. onCreate calls it once, after setContentView, because every
     * findViewById here needs the inflated layout.
     */
    private void setupDrawingLayers() {
        // The canvas view is created in code and added as a child of the relativedraw layout, so
        // the drawing area exists only from this point on.
        this.drawView = new PaintCanvasView(this);
        RelativeLayout relativeLayout = findViewById(R.id.relativedraw);
        this.drawLayout = relativeLayout;
        relativeLayout.addView(this.drawView);

        // Starting state is freehand pencil with STROKE style and no shape or fill. setPencilMode
        // sets the window title by reading drawView.pencilMode through the activity field, so
        // drawView has to be assigned first, as it is above.
        this.drawView.setPencilMode(true);
        // The view's constructor leaves fillMode unset, and onTouchEvent unboxes it on every
        // press, so this assignment must happen before the first touch.
        this.drawView.fillMode = false;
        this.drawView.circleMode = false;
        this.drawView.rectMode = false;
        this.drawView.roundRectMode = false;
        this.drawView.ovalMode = false;
        this.drawView.arcMode = false;
        this.drawView.lineMode = false;
        this.drawView.setOutlineMode(true);
        this.drawView.textMode = false;

        // initializeUI fills the label fields and colours them for the pencil state. The listeners
        // below only read those fields when clicked, but the label colours must be in place before
        // the screen is shown.
        initializeUI();

        this.pencilButton = findViewById(R.id.image_pencil);
        this.eraserButton = findViewById(R.id.image_eraser);
        this.colorPickerButton = findViewById(R.id.image_colorpicker);
        this.saveButton = findViewById(R.id.image_save);
        this.shareButton = findViewById(R.id.image_share);
        this.clearButton = findViewById(R.id.image_clear);
        this.strokeButton = findViewById(R.id.image_stroke);
        this.outlineButton = findViewById(R.id.outline_iv);
        this.shapeButton = findViewById(R.id.image_shape);
        this.colorDropperButton = findViewById(R.id.image_colordroper);
        this.circleButton = findViewById(R.id.image_circle);
        this.rectButton = findViewById(R.id.image_rectangular);
        this.roundRectButton = findViewById(R.id.image_roundrect);
        this.ovalButton = findViewById(R.id.image_oval);
        this.arcButton = findViewById(R.id.image_arc);
        this.lineButton = findViewById(R.id.image_line);
        this.circleFillButton = findViewById(R.id.image_circlefill);
        this.rectFillButton = findViewById(R.id.image_rectfill);
        this.roundRectFillButton = findViewById(R.id.image_roundrectfill);
        this.ovalFillButton = findViewById(R.id.image_ovalfill);
        this.arcFillButton = findViewById(R.id.image_arcfill);

        // The pencil shows its hover drawable from the start, matching the pencil mode set above.
        this.pencilButton.setImageResource(R.drawable.pencil_hover_icon);
        this.outlinedLayout = findViewById(R.id.ll_outlined);
        this.filledLayout = findViewById(R.id.ll_filled);

        // dialogRoot holds the stroke seek bar. Together with outlinedLayout and filledLayout it
        // forms a set of panels: the pencil, eraser, stroke and colour picker buttons show
        // dialogRoot, the outline button shows outlinedLayout and the shape button shows
        // filledLayout, each hiding the other two.
        RelativeLayout dialogRoot = findViewById(R.id.dialog_root_element);

        TextView strokeText2 = findViewById(R.id.stroke_text2);
        SeekBar dialogSeekbar = findViewById(R.id.dialog_seekbar);
        // The thumb offset is 9.5 dp converted to pixels. At density 2.0 it is 19 px; at 3.0 the
        // int cast turns 28.5 into 28.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        dialogSeekbar.setThumbOffset((int) (displayMetrics.density * 9.5f));
        // The seek bar holds twice the width so that progress / 2 maps back to it. The starting
        // 6.0 gives progress 12, and the label shows 6.
        dialogSeekbar.setProgress(((int) this.strokeSize) * 2);
        strokeText2.setText(String.valueOf(Math.round(this.strokeSize)));
        dialogSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only progress changes matter here; the start and stop callbacks do nothing.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The listener is attached after setProgress, so setting the starting position does
            // not call this method. It runs only for later changes.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // Progress 12 and 13 both give width 6. The width goes to strokeWidth, the label
                // text, strokeSize and then the paint through setStroke, which also uses it as the
                // text size.
                PaintBookActivity.this.strokeWidth = progresValue / 2;
                strokeText2.setText("" + PaintBookActivity.this.strokeWidth);
                PaintBookActivity.this.strokeSize = (float) PaintBookActivity.this.strokeWidth;
                PaintBookActivity.this.drawView.setStroke(PaintBookActivity.this.strokeSize);
            }
        });

        // Pencil button. It shows the stroke panel, marks the pencil label and icon checked and
        // everything else default, and returns drawView to the same flags setupDrawingLayers
        // starts with.
        this.pencilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The pencil shares the stroke panel with the eraser, stroke and colour picker
                // buttons; both shape panels close.
                dialogRoot.setVisibility(View.VISIBLE);

                outlinedLayout.setVisibility(View.GONE);

                filledLayout.setVisibility(View.GONE);

                // Every label gets the same call; only the pencil label is passed
                // text_drawing_checked, and the rest get text_drawing_default.
                TextView pencilLabel2 = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, pencilLabel2);

                TextView eraseLabel2 = PaintBookActivity.this.eraseLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, eraseLabel2);

                TextView colordrpLabel2 = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, colordrpLabel2);

                TextView circleLabel2 = PaintBookActivity.this.circleLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel2);

                TextView rectLabel2 = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel2);

                TextView roundRectLabel2 = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel2);

                TextView ovalLabel2 = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel2);

                TextView arcLabel2 = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel2);

                TextView lineLabel2 = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel2);

                TextView circleLabel3 = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel3);

                TextView rectFillLabel2 = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectFillLabel2);

                TextView roundRectFillLabel2 = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectFillLabel2);

                TextView ovalFillLabel2 = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalFillLabel2);

                TextView arcFillLabel2 = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcFillLabel2);

                TextView outlineLabel2 = PaintBookActivity.this.outlineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, outlineLabel2);

                TextView shapeLabel2 = PaintBookActivity.this.shapeLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, shapeLabel2);

                // Every mode flag is written, not only pencil. onDraw and onTouchEvent test each
                // flag separately, so a shape flag left true by an earlier tool would still be
                // previewed and committed next to the freehand stroke.
                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                // STROKE style comes back here, undoing the FILL style a filled-shape tool may
                // have left on the shared paint.
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;

                // The pencil icon gets its hover drawable; the eraser and dropper icons go back to
                // their plain drawables.
                ImageView pencilButton2 = PaintBookActivity.this.pencilButton;
                pencilButton2.setImageResource(R.drawable.pencil_hover_icon);
                ImageView eraserButton2 = PaintBookActivity.this.eraserButton;
                eraserButton2.setImageResource(R.drawable.eraser_icon);
                ImageView colorDropperButton2 = PaintBookActivity.this.colorDropperButton;
                colorDropperButton2.setImageResource(R.drawable.color_droper_icon);

                // Tinting runs after the drawable swap, so the checked tint lands on the new
                // pencil image. The picker, outline and shape icons are tinted default.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                // Both rows of shape icons get their plain drawables back so that none of them
                // looks selected.
                ImageView circleButton2 = PaintBookActivity.this.circleButton;
                circleButton2.setImageResource(R.drawable.circle_icon);
                ImageView rectButton2 = PaintBookActivity.this.rectButton;
                rectButton2.setImageResource(R.drawable.rect_icon);
                ImageView roundRectButton2 = PaintBookActivity.this.roundRectButton;
                roundRectButton2.setImageResource(R.drawable.roundrect_icon);
                ImageView ovalButton2 = PaintBookActivity.this.ovalButton;
                ovalButton2.setImageResource(R.drawable.ellipse_icon);
                ImageView arcButton2 = PaintBookActivity.this.arcButton;
                arcButton2.setImageResource(R.drawable.arc_icon);
                ImageView lineButton2 = PaintBookActivity.this.lineButton;
                lineButton2.setImageResource(R.drawable.line_icon);

                ImageView circleFillButton2 = PaintBookActivity.this.circleFillButton;
                circleFillButton2.setImageResource(R.drawable.circle_fill_icon);
                ImageView rectFillButton2 = PaintBookActivity.this.rectFillButton;
                rectFillButton2.setImageResource(R.drawable.rectfill_icon);
                ImageView roundRectFillButton2 = PaintBookActivity.this.roundRectFillButton;
                roundRectFillButton2.setImageResource(R.drawable.roundrect__fill_icon);
                ImageView ovalFillButton2 = PaintBookActivity.this.ovalFillButton;
                ovalFillButton2.setImageResource(R.drawable.ellipse_fill_icon);
                ImageView arcFillButton2 = PaintBookActivity.this.arcFillButton;
                arcFillButton2.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Dropper button, which turns on flood fill. It shows and hides no panel. Of the view's
        // flags only fillMode changes, and the pencil, eraser and every shape listener write
        // fillMode false, which is how this mode is switched off.
        this.colorDropperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only the dropper label is passed the checked colour; the outlined, filled,
                // outline and shape labels are all passed the default colour.
                TextView pencil = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, pencil);
                TextView erase = PaintBookActivity.this.eraseLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, erase);
                TextView colorDrop = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, colorDrop);
                TextView circleLabel = PaintBookActivity.this.circleLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel);
                TextView rectLabel = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel);
                TextView roundRectLabel = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel);
                TextView ovalLabel = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel);
                TextView arcLabel = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel);
                TextView lineLabel = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel);

                TextView circleLabel2 = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel2);
                TextView rectLabel2 = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel2);
                TextView roundRectLabel2 = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel2);
                TextView ovalLabel2 = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel2);
                TextView arcLabel2 = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel2);

                TextView outlineLabel = PaintBookActivity.this.outlineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, outlineLabel);
                TextView shapeLabel = PaintBookActivity.this.shapeLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, shapeLabel);

                // While fillMode is true, each press on the canvas seeds a FloodFillTask at the
                // touch pixel, using the paint's current colour as the replacement.
                PaintBookActivity.this.drawView.fillMode = true;

                // Only the dropper icon gets the checked tint.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.colorDropperButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                // Outlined and filled shape icons go back to plain drawables, the same reset the
                // pencil and eraser listeners do.
                ImageView circleButton = PaintBookActivity.this.circleButton;
                circleButton.setImageResource(R.drawable.circle_icon);
                ImageView rectButton = PaintBookActivity.this.rectButton;
                rectButton.setImageResource(R.drawable.rect_icon);
                ImageView roundRectButton = PaintBookActivity.this.roundRectButton;
                roundRectButton.setImageResource(R.drawable.roundrect_icon);
                ImageView ovalButton = PaintBookActivity.this.ovalButton;
                ovalButton.setImageResource(R.drawable.ellipse_icon);
                ImageView arcButton = PaintBookActivity.this.arcButton;
                arcButton.setImageResource(R.drawable.arc_icon);
                ImageView lineButton = PaintBookActivity.this.lineButton;
                lineButton.setImageResource(R.drawable.line_icon);

                ImageView circleFillButton = PaintBookActivity.this.circleFillButton;
                circleFillButton.setImageResource(R.drawable.circle_fill_icon);
                ImageView rectFillButton = PaintBookActivity.this.rectFillButton;
                rectFillButton.setImageResource(R.drawable.rectfill_icon);
                ImageView roundRectFillButton = PaintBookActivity.this.roundRectFillButton;
                roundRectFillButton.setImageResource(R.drawable.roundrect__fill_icon);
                ImageView ovalFillButton2 = PaintBookActivity.this.ovalFillButton;
                ovalFillButton2.setImageResource(R.drawable.ellipse_fill_icon);
                ImageView arcFillButton = PaintBookActivity.this.arcFillButton;
                arcFillButton.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Eraser button. Panel and label handling match the pencil, but setPencilMode(false) puts
        // a PorterDuff CLEAR transfer mode on the paint, so whatever the paint draws into the
        // backing bitmap becomes transparent.
        this.eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialogRoot.setVisibility(View.VISIBLE);
                outlinedLayout.setVisibility(View.GONE);
                filledLayout.setVisibility(View.GONE);

                TextView pencilLabel2 = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, pencilLabel2);
                TextView erase2 = PaintBookActivity.this.eraseLabel;
                // The erase label is the only one passed the checked colour. The outline and shape
                // labels are not touched in this listener.
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, erase2);
                TextView colorDrop = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, colorDrop);
                TextView circleLabel = PaintBookActivity.this.circleLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel);
                TextView rectLabel = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel);
                TextView roundRectLabel = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel);
                TextView ovalLabel = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel);
                TextView arcLabel = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel);
                TextView lineLabel = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel);

                TextView circleLabel2 = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel2);
                TextView rectLabel2 = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel2);
                TextView roundRectLabel2 = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel2);
                TextView ovalLabel2 = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel2);
                TextView arcLabel2 = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel2);

                // Erased pixels turn transparent in the bitmap. They still look white because
                // onDraw fills the view with white before drawing the bitmap, and captureLayout
                // paints the layout background, or white, underneath. This call also switches the
                // window title to the eraser text.
                PaintBookActivity.this.drawView.setPencilMode(false);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                // With STROKE style the eraser clears along a line as wide as the current stroke,
                // not a filled area.
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;
                // Only the eraser icon gets the checked tint; the other tool icons are tinted
                // default.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                // Shape icons go back to their plain drawables, so no shape tool looks active
                // while erasing.
                ImageView circleButton = PaintBookActivity.this.circleButton;
                circleButton.setImageResource(R.drawable.circle_icon);
                ImageView rectButton = PaintBookActivity.this.rectButton;
                rectButton.setImageResource(R.drawable.rect_icon);
                ImageView roundRectButton = PaintBookActivity.this.roundRectButton;
                roundRectButton.setImageResource(R.drawable.roundrect_icon);
                ImageView ovalButton = PaintBookActivity.this.ovalButton;
                ovalButton.setImageResource(R.drawable.ellipse_icon);
                ImageView arcButton = PaintBookActivity.this.arcButton;
                arcButton.setImageResource(R.drawable.arc_icon);
                ImageView lineButton = PaintBookActivity.this.lineButton;
                lineButton.setImageResource(R.drawable.line_icon);

                ImageView circleFillButton = PaintBookActivity.this.circleFillButton;
                circleFillButton.setImageResource(R.drawable.circle_fill_icon);
                ImageView rectFillButton = PaintBookActivity.this.rectFillButton;
                rectFillButton.setImageResource(R.drawable.rectfill_icon);
                ImageView roundRectFillButton = PaintBookActivity.this.roundRectFillButton;
                roundRectFillButton.setImageResource(R.drawable.roundrect__fill_icon);
                ImageView ovalFillButton = PaintBookActivity.this.ovalFillButton;
                ovalFillButton.setImageResource(R.drawable.ellipse_fill_icon);
                ImageView arcFillButton = PaintBookActivity.this.arcFillButton;
                arcFillButton.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Outlined circle. The press point becomes the centre and the distance to the finger
        // becomes the radius. onDraw previews the circle while the finger moves, and the lift
        // handler draws it into the bitmap.
        this.circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TextView outlineLabel = PaintBookActivity.this.outlineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, outlineLabel);
                TextView shapeLabel = PaintBookActivity.this.shapeLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, shapeLabel);
                TextView pencilLabel = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, pencilLabel);
                TextView eraseLabel = PaintBookActivity.this.eraseLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, eraseLabel);
                TextView colorDropLabel2 = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, colorDropLabel2);
                TextView circleLabel = PaintBookActivity.this.circleLabel;
                // Only the circle label is passed the checked colour; the outline and shape labels
                // go back to default, which closes the look of the panel button.
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, circleLabel);
                TextView rectLabel = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel);
                TextView roundRectLabel = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel);
                TextView ovalLabel = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel);
                TextView arcLabel = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel);
                TextView lineLabel = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel);

                TextView circleLabel2 = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel2);
                TextView rectLabel2 = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel2);
                TextView roundRectLabel2 = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel2);
                TextView ovalLabel2 = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel2);
                TextView arcLabel2 = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel2);

                // setPencilMode(true) removes any eraser transfer mode before the shape is drawn.
                // On each press the touch handler then sets pencilMode false, so the path is
                // neither previewed nor committed over the circle, and it sets pencilMode true
                // again on lift.
                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = true;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                // Outline mode keeps STROKE style, so only the circle's rim is painted, at the
                // current stroke width.
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                // The outlined shape icons are tinted, with the circle checked. The line and
                // filled icons are reset by drawable instead.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.circleButton);

                ImageView lineButton2 = PaintBookActivity.this.lineButton;
                lineButton2.setImageResource(R.drawable.line_icon);
                ImageView circleFillButton2 = PaintBookActivity.this.circleFillButton;
                circleFillButton2.setImageResource(R.drawable.circle_fill_icon);
                ImageView rectFillButton2 = PaintBookActivity.this.rectFillButton;
                rectFillButton2.setImageResource(R.drawable.rectfill_icon);
                ImageView roundRectFillButton2 = PaintBookActivity.this.roundRectFillButton;
                roundRectFillButton2.setImageResource(R.drawable.roundrect__fill_icon);
                ImageView ovalFillButton2 = PaintBookActivity.this.ovalFillButton;
                ovalFillButton2.setImageResource(R.drawable.ellipse_fill_icon);
                ImageView arcFillButton2 = PaintBookActivity.this.arcFillButton;
                arcFillButton2.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Outlined rectangle spanning from the press point to the finger. The rectangle follows
        // the finger in any direction, because the start corner stays fixed and only the end
        // corner moves.
        this.rectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TextView outlineLabel = PaintBookActivity.this.outlineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, outlineLabel);
                TextView shapeLabel = PaintBookActivity.this.shapeLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, shapeLabel);
                TextView pencilLabel = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, pencilLabel);
                TextView eraseLabel = PaintBookActivity.this.eraseLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, eraseLabel);
                TextView colorDropLabel2 = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, colorDropLabel2);
                TextView circleLabel = PaintBookActivity.this.circleLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel);
                TextView rectLabel = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, rectLabel);
                TextView roundRectLabel = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel);
                TextView ovalLabel = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel);
                TextView arcLabel = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel);
                TextView lineLabel = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel);
                TextView circleLabel2 = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel2);
                TextView rectLabel2 = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel2);
                TextView roundRectLabel2 = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel2);
                TextView ovalLabel2 = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel2);
                TextView arcLabel2 = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel2);

                // Same flag pattern as the circle, with rectMode as the only true shape flag;
                // STROKE style draws only the border.
                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = true;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcButton);
                // The checked tint goes on last, after the other outlined icons are tinted
                // default.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.rectButton);

                ImageView lineButton2 = PaintBookActivity.this.lineButton;
                lineButton2.setImageResource(R.drawable.line_icon);
                ImageView circleFillButton2 = PaintBookActivity.this.circleFillButton;
                circleFillButton2.setImageResource(R.drawable.circle_fill_icon);
                ImageView rectFillButton2 = PaintBookActivity.this.rectFillButton;
                rectFillButton2.setImageResource(R.drawable.rectfill_icon);
                ImageView roundRectFillButton2 = PaintBookActivity.this.roundRectFillButton;
                roundRectFillButton2.setImageResource(R.drawable.roundrect__fill_icon);
                ImageView ovalFillButton2 = PaintBookActivity.this.ovalFillButton;
                ovalFillButton2.setImageResource(R.drawable.ellipse_fill_icon);
                ImageView arcFillButton2 = PaintBookActivity.this.arcFillButton;
                arcFillButton2.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Outlined rounded rectangle. onDraw and the lift handler load the shared rect field from
        // the start and end points and draw with a corner radius of 10 px on both axes.
        this.roundRectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TextView outlineLabel = PaintBookActivity.this.outlineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, outlineLabel);
                TextView shapeLabel = PaintBookActivity.this.shapeLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, shapeLabel);
                TextView pencilLabel = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, pencilLabel);
                TextView eraserLabel = PaintBookActivity.this.eraseLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, eraserLabel);
                TextView colordrop = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, colordrop);
                TextView circleLabel = PaintBookActivity.this.circleLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel);
                TextView rectLabel = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel);
                TextView roundRectLabel = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, roundRectLabel);
                TextView ovalLabel = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel);
                TextView arcLabel = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel);
                TextView lineLabel = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel);
                TextView circleLabel2 = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel2);
                TextView rectFillLabel = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectFillLabel);
                TextView roundRectLabel2 = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel2);
                TextView ovalLabel2 = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel2);
                TextView arcLabel2 = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel2);

                // roundRectMode is the only shape flag set true, and outline style stays on.
                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = true;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcButton);
                // The rounded-rectangle icon is the only outlined icon tinted checked.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.roundRectButton);

                ImageView lineButton2 = PaintBookActivity.this.lineButton;
                lineButton2.setImageResource(R.drawable.line_icon);
                ImageView circleFillButton2 = PaintBookActivity.this.circleFillButton;
                circleFillButton2.setImageResource(R.drawable.circle_fill_icon);
                ImageView rectFillButton2 = PaintBookActivity.this.rectFillButton;
                rectFillButton2.setImageResource(R.drawable.rectfill_icon);
                ImageView roundRectFillButton2 = PaintBookActivity.this.roundRectFillButton;
                roundRectFillButton2.setImageResource(R.drawable.roundrect__fill_icon);
                ImageView ovalFillButton2 = PaintBookActivity.this.ovalFillButton;
                ovalFillButton2.setImageResource(R.drawable.ellipse_fill_icon);
                ImageView arcFillButton2 = PaintBookActivity.this.arcFillButton;
                arcFillButton2.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Outlined oval inscribed in the rectangle from the press point to the finger; onDraw and
        // the lift handler load the shared rect field from those corners.
        this.ovalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillLabel);

                // Flags are set as in the other outlined shapes; ovalMode is the only true shape
                // flag.
                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = true;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcButton);
                // Only the oval icon gets the checked tint; the line and filled icons are reset by
                // drawable below.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.ovalButton);

                PaintBookActivity.this.lineButton.setImageResource(R.drawable.line_icon);
                PaintBookActivity.this.circleFillButton.setImageResource(R.drawable.circle_fill_icon);
                PaintBookActivity.this.rectFillButton.setImageResource(R.drawable.rectfill_icon);
                PaintBookActivity.this.roundRectFillButton.setImageResource(R.drawable.roundrect__fill_icon);
                PaintBookActivity.this.ovalFillButton.setImageResource(R.drawable.ellipse_fill_icon);
                PaintBookActivity.this.arcFillButton.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Outlined pie. drawArc starts at 90 degrees, which points straight down because Android
        // angles run clockwise from the positive x axis. It sweeps 270 degrees through left and
        // top to the right, and with useCenter true it closes to the centre, so the lower-right
        // quarter of the bounding oval stays open.
        this.arcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillLabel);

                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                // arcMode is the only shape flag set true, with STROKE style, so the wedge is
                // drawn as an outline with two radii.
                PaintBookActivity.this.drawView.arcMode = true;
                PaintBookActivity.this.drawView.lineMode = false;
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.arcButton);

                PaintBookActivity.this.lineButton.setImageResource(R.drawable.line_icon);
                PaintBookActivity.this.circleFillButton.setImageResource(R.drawable.circle_fill_icon);
                PaintBookActivity.this.rectFillButton.setImageResource(R.drawable.rectfill_icon);
                PaintBookActivity.this.roundRectFillButton.setImageResource(R.drawable.roundrect__fill_icon);
                PaintBookActivity.this.ovalFillButton.setImageResource(R.drawable.ellipse_fill_icon);
                PaintBookActivity.this.arcFillButton.setImageResource(R.drawable.arcfill_icon);
            }
        });

        // Straight line from the press point to the finger, previewed while moving and drawn into
        // the bitmap on lift.
        this.lineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillLabel);

                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                // lineMode alone is true. Unlike the other outlined shapes, this listener resets
                // the outlined icons by drawable, tints the filled icons default and checks only
                // the line icon.
                PaintBookActivity.this.drawView.lineMode = true;
                PaintBookActivity.this.drawView.setOutlineMode(true);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                PaintBookActivity.this.circleButton.setImageResource(R.drawable.circle_icon);
                PaintBookActivity.this.rectButton.setImageResource(R.drawable.rect_icon);
                PaintBookActivity.this.roundRectButton.setImageResource(R.drawable.roundrect_icon);
                PaintBookActivity.this.ovalButton.setImageResource(R.drawable.ellipse_icon);
                PaintBookActivity.this.arcButton.setImageResource(R.drawable.arc_icon);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.lineButton);
            }
        });

        // Filled circle. The geometry is the same as the outlined circle, but
        // setOutlineMode(false) switches the shared paint to FILL style, so the whole disc is
        // painted.
        this.circleFillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillLabel);

                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = true;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                // FILL style stays on the shared paint until a listener calls
                // setOutlineMode(true); the pencil, eraser and outlined-shape listeners do.
                PaintBookActivity.this.drawView.setOutlineMode(false);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                PaintBookActivity.this.circleButton.setImageResource(R.drawable.circle_icon);
                PaintBookActivity.this.rectButton.setImageResource(R.drawable.rect_icon);
                PaintBookActivity.this.roundRectButton.setImageResource(R.drawable.roundrect_icon);
                PaintBookActivity.this.ovalButton.setImageResource(R.drawable.ellipse_icon);
                PaintBookActivity.this.arcButton.setImageResource(R.drawable.arc_icon);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillButton);
                // The filled circle icon is checked, while the outlined icons are reset by
                // drawable above.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.circleFillButton);
            }
        });

        // Filled rectangle. rectMode with FILL style paints the whole area between the press point
        // and the finger, and the stroke width no longer changes its size.
        this.rectFillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillLabel);

                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = true;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                // Switching to FILL is the only difference from the outlined rectangle listener in
                // the flags it sets.
                PaintBookActivity.this.drawView.setOutlineMode(false);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                PaintBookActivity.this.circleButton.setImageResource(R.drawable.circle_icon);
                PaintBookActivity.this.rectButton.setImageResource(R.drawable.rect_icon);
                PaintBookActivity.this.roundRectButton.setImageResource(R.drawable.roundrect_icon);
                PaintBookActivity.this.ovalButton.setImageResource(R.drawable.ellipse_icon);
                PaintBookActivity.this.arcButton.setImageResource(R.drawable.arc_icon);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.rectFillButton);
            }
        });

        // Filled rounded rectangle with 10 px corners, the same geometry as the outlined version.
        this.roundRectFillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillLabel);

                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = true;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                // FILL style paints the interior; roundRectMode is the only true shape flag.
                PaintBookActivity.this.drawView.setOutlineMode(false);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                PaintBookActivity.this.circleButton.setImageResource(R.drawable.circle_icon);
                PaintBookActivity.this.rectButton.setImageResource(R.drawable.rect_icon);
                PaintBookActivity.this.roundRectButton.setImageResource(R.drawable.roundrect_icon);
                PaintBookActivity.this.ovalButton.setImageResource(R.drawable.ellipse_icon);
                PaintBookActivity.this.arcButton.setImageResource(R.drawable.arc_icon);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.roundRectFillButton);
            }
        });

        // Filled oval inside the drag rectangle.
        this.ovalFillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillLabel);

                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = true;
                PaintBookActivity.this.drawView.arcMode = false;
                PaintBookActivity.this.drawView.lineMode = false;
                // FILL style with ovalMode as the only true shape flag.
                PaintBookActivity.this.drawView.setOutlineMode(false);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                PaintBookActivity.this.circleButton.setImageResource(R.drawable.circle_icon);
                PaintBookActivity.this.rectButton.setImageResource(R.drawable.rect_icon);
                PaintBookActivity.this.roundRectButton.setImageResource(R.drawable.roundrect_icon);
                PaintBookActivity.this.ovalButton.setImageResource(R.drawable.ellipse_icon);
                PaintBookActivity.this.arcButton.setImageResource(R.drawable.arc_icon);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.ovalFillButton);
            }
        });

        // Filled pie wedge with the same 90-degree start and 270-degree sweep as the outlined arc.
        // With useCenter true, FILL paints three quarters of the oval.
        this.arcFillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraseLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillLabel);
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.arcFillLabel);

                PaintBookActivity.this.drawView.setPencilMode(true);
                PaintBookActivity.this.drawView.fillMode = false;
                PaintBookActivity.this.drawView.circleMode = false;
                PaintBookActivity.this.drawView.rectMode = false;
                PaintBookActivity.this.drawView.roundRectMode = false;
                PaintBookActivity.this.drawView.ovalMode = false;
                PaintBookActivity.this.drawView.arcMode = true;
                PaintBookActivity.this.drawView.lineMode = false;
                // FILL style with arcMode as the only true shape flag.
                PaintBookActivity.this.drawView.setOutlineMode(false);
                PaintBookActivity.this.drawView.textMode = false;

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                PaintBookActivity.this.circleButton.setImageResource(R.drawable.circle_icon);
                PaintBookActivity.this.rectButton.setImageResource(R.drawable.rect_icon);
                PaintBookActivity.this.roundRectButton.setImageResource(R.drawable.roundrect_icon);
                PaintBookActivity.this.ovalButton.setImageResource(R.drawable.ellipse_icon);
                PaintBookActivity.this.arcButton.setImageResource(R.drawable.arc_icon);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.arcFillButton);
            }
        });

        // Opens the outlined-shapes panel and closes the other two. It changes only highlights. No
        // flag on drawView changes, so the previous tool keeps drawing until a shape in the panel
        // is picked.
        this.outlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PaintBookActivity.this.outlinedLayout.setVisibility(View.VISIBLE);

                filledLayout.setVisibility(View.GONE);
                dialogRoot.setVisibility(View.GONE);

                TextView pencilLabel = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, pencilLabel);
                TextView eraseLabel = PaintBookActivity.this.eraseLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, eraseLabel);
                TextView colorDropLabel = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, colorDropLabel);
                TextView circleLabel = PaintBookActivity.this.circleLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel);
                TextView rectLabel = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel);
                TextView roundRectLabel = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel);
                TextView ovalLabel = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel);
                TextView arcLabel = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel);
                TextView lineLabel = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel);
                TextView circleFillLabel = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleFillLabel);
                TextView rectFillLabel = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectFillLabel);
                TextView roundRectFillLabel = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectFillLabel);
                TextView ovalFillLabel = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalFillLabel);
                TextView arcFillLabel = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcFillLabel);

                // Only the outline label is passed the checked colour. It marks the open panel
                // rather than a drawing tool, and every shape label goes back to default.
                TextView outlineLabel = PaintBookActivity.this.outlineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, outlineLabel);
                TextView shapeLabel = PaintBookActivity.this.shapeLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, shapeLabel);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);

                // The outline icon is checked and every tool and shape icon is tinted default, so
                // the current drawing mode no longer shows as selected even though it is still
                // active.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillButton);
            }
        });

        // Opens the filled-shapes panel. Like the outline button, it leaves drawView's modes
        // untouched and only moves the highlight to the shape label and icon.
        this.shapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PaintBookActivity.this.filledLayout.setVisibility(View.VISIBLE);

                outlinedLayout.setVisibility(View.GONE);
                dialogRoot.setVisibility(View.GONE);

                TextView pencilLabel = PaintBookActivity.this.pencilLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, pencilLabel);
                TextView eraseLabel = PaintBookActivity.this.eraseLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, eraseLabel);
                TextView colorDropLabel = PaintBookActivity.this.colorDropLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, colorDropLabel);
                TextView circleLabel = PaintBookActivity.this.circleLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleLabel);
                TextView rectLabel = PaintBookActivity.this.rectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectLabel);
                TextView roundRectLabel = PaintBookActivity.this.roundRectLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectLabel);
                TextView ovalLabel = PaintBookActivity.this.ovalLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalLabel);
                TextView arcLabel = PaintBookActivity.this.arcLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcLabel);
                TextView lineLabel = PaintBookActivity.this.lineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, lineLabel);
                TextView circleFillLabel = PaintBookActivity.this.circleFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, circleFillLabel);
                TextView rectFillLabel = PaintBookActivity.this.rectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, rectFillLabel);
                TextView roundRectFillLabel = PaintBookActivity.this.roundRectFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, roundRectFillLabel);
                TextView ovalFillLabel = PaintBookActivity.this.ovalFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, ovalFillLabel);
                TextView arcFillLabel = PaintBookActivity.this.arcFillLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, arcFillLabel);

                TextView outlineLabel = PaintBookActivity.this.outlineLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_default, outlineLabel);
                TextView shapeLabel = PaintBookActivity.this.shapeLabel;
                fe1.b(PaintBookActivity.this, R.color.text_drawing_checked, shapeLabel);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorPickerButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.shapeButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.lineButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.circleFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.rectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.roundRectFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.ovalFillButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.arcFillButton);
            }
        });

        // Only switches panels. It shows the seek bar and hides both shape panels, without
        // changing highlights or modes.
        this.strokeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialogRoot.setVisibility(View.VISIBLE);
                outlinedLayout.setVisibility(View.GONE);
                filledLayout.setVisibility(View.GONE);
            }
        });

        // Clearing asks for confirmation first; the negative button just dismisses the dialog.
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PaintBookActivity.this);
                builder.setTitle(PaintBookActivity.this.getString(R.string.tool_clear_all));
                builder.setMessage(PaintBookActivity.this.getString(R.string.tool_dialog));
                builder.setPositiveButton(PaintBookActivity.this.getString(R.string.tool_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Clearing works on the backing bitmap. The in-progress path is replaced,
                        // and the bitmap's canvas is filled with -1, which as an ARGB int is
                        // 0xFFFFFFFF, opaque white.
                        PaintCanvasView canvasView = PaintBookActivity.this.drawView;
                        canvasView.path = new Path();
                        canvasView.canvas.drawColor(-1);
                        Bitmap bitmap = canvasView.bitmap;
                        if (bitmap != null) {
                            canvasView.canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        }
                        // invalidate schedules onDraw, so the cleared bitmap shows at once.
                        canvasView.invalidate();
                    }
                });
                builder.setNegativeButton(PaintBookActivity.this.getString(R.string.tool_no), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        // Shows the stroke panel and opens ColorPickerDialog, handing it a PaintBookHolder built
        // from this activity. This listener itself sets no colour on drawView.
        this.colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialogRoot.setVisibility(View.VISIBLE);

                outlinedLayout.setVisibility(View.GONE);
                filledLayout.setVisibility(View.GONE);

                PaintBookHolder holder = new PaintBookHolder(PaintBookActivity.this);
                new ColorPickerDialog(PaintBookActivity.this, holder).show();

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.pencilButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.eraserButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.colorDropperButton);
                // Only the picker icon gets the checked tint. Labels and shape icons keep their
                // previous look.
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_checked, PaintBookActivity.this.colorPickerButton);

                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.outlineButton);
                ColorTintHelper.applyTint(PaintBookActivity.this, R.color.text_drawing_default, PaintBookActivity.this.shapeButton);
            }
        });

        // Save asks for confirmation, then captures drawLayout, writes it through saveBitmap and
        // reports the boolean result in a toast.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PaintBookActivity.this);
                builder.setTitle("Save Paint");
                builder.setMessage("Are you sure you want to save this painting ?");
                builder.setPositiveButton(PaintBookActivity.this.getString(R.string.toolname_save), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                        // The drawing cache is enabled and a redraw requested before the capture.
                        // captureLayout itself renders the layout by calling draw, not by reading
                        // the cache.
                        PaintBookActivity.this.drawView.setDrawingCacheEnabled(true);
                        PaintBookActivity.this.drawView.invalidate();

                        // captureLayout needs a laid-out drawLayout, because Bitmap.createBitmap
                        // throws for a width or height of zero.
                        if (PaintBookActivity.this.saveBitmap(PaintBookActivity.captureLayout(PaintBookActivity.this.drawLayout))) {
                            Toast.makeText(PaintBookActivity.this, PaintBookActivity.this.getString(R.string.image_save), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.i("TAG", "Oops! Image could not be saved.");
                            Toast.makeText(PaintBookActivity.this, "Failed, try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The negative button, labelled with the nexttime string, closes without saving.
                builder.setNegativeButton(PaintBookActivity.this.getString(R.string.nexttime), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                });
                builder.show();
            }
        });

        // Share saves a fresh copy first and shares only if that worked, so each share also writes
        // a new image named with the current time in milliseconds.
        this.shareButton.setOnClickListener(v -> {
            PaintBookActivity.this.drawView.setDrawingCacheEnabled(true);
            PaintBookActivity.this.drawView.invalidate();

            if (PaintBookActivity.this.saveBitmap(PaintBookActivity.captureLayout(PaintBookActivity.this.drawLayout))) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The authority is the package name plus .provider. FileProvider maps savedPath to
                // a content URI only if that path falls under a root configured for this
                // authority.
                String packageName = PaintBookActivity.this.getPackageName() + ".provider";
                File imageFile = new File(PaintBookActivity.this.savedPath);
                Uri shareUri = FileProvider.getPathStrategy(PaintBookActivity.this, packageName).getUriForFile(imageFile);
                shareIntent.setDataAndType(shareUri, "image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + PaintBookActivity.this.getApplication().getPackageName());
                // createChooser shows the system chooser, titled Share Image, instead of sending
                // the intent straight to a default app.
                PaintBookActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
                Toast.makeText(PaintBookActivity.this, "Failed, try again", Toast.LENGTH_SHORT).show();
            }
        });

        // The back arrow goes through onBackPressed, so the on-screen arrow and the system back
        // key leave the screen the same way.
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            PaintBookActivity.this.onBackPressed();
        });
    }

    /**
     * Looks up every label and colours the pencil label checked and the rest default, matching the
     * pencil mode setupDrawingLayers sets. colorLabel and strokeLabel are coloured only here; no
     * listener recolours them later.
     */
    private void initializeUI() {
        this.outlineLabel = findViewById(R.id.text_outline);
        this.shapeLabel = findViewById(R.id.text_shape);
        this.pencilLabel = findViewById(R.id.text_pencil);
        this.eraseLabel = findViewById(R.id.text_erase);
        this.colorLabel = findViewById(R.id.text_color);
        this.colorDropLabel = findViewById(R.id.text_colordrop);
        this.strokeLabel = findViewById(R.id.text_stroke);
        this.circleLabel = findViewById(R.id.text_circle);
        this.rectLabel = findViewById(R.id.text_rectangular);
        this.roundRectLabel = findViewById(R.id.text_roundrectangular);
        this.ovalLabel = findViewById(R.id.text_oval);
        this.arcLabel = findViewById(R.id.text_arc);
        this.lineLabel = findViewById(R.id.text_line);
        this.circleFillLabel = findViewById(R.id.text_circlefill);
        this.rectFillLabel = findViewById(R.id.text_rectangglefill);
        this.roundRectFillLabel = findViewById(R.id.text_roundrectangglefill);
        this.ovalFillLabel = findViewById(R.id.text_ovalfill);
        this.arcFillLabel = findViewById(R.id.text_arcfill);

        fe1.b(this, R.color.text_drawing_checked, this.pencilLabel);
        fe1.b(this, R.color.text_drawing_default, this.eraseLabel);
        fe1.b(this, R.color.text_drawing_default, this.colorLabel);
        fe1.b(this, R.color.text_drawing_default, this.colorDropLabel);
        fe1.b(this, R.color.text_drawing_default, this.strokeLabel);
        fe1.b(this, R.color.text_drawing_default, this.circleLabel);
        fe1.b(this, R.color.text_drawing_default, this.rectLabel);
        fe1.b(this, R.color.text_drawing_default, this.roundRectLabel);
        fe1.b(this, R.color.text_drawing_default, this.ovalLabel);
        fe1.b(this, R.color.text_drawing_default, this.arcLabel);
        fe1.b(this, R.color.text_drawing_default, this.lineLabel);

        fe1.b(this, R.color.text_drawing_default, this.circleFillLabel);
        fe1.b(this, R.color.text_drawing_default, this.rectFillLabel);
        fe1.b(this, R.color.text_drawing_default, this.roundRectFillLabel);
        fe1.b(this, R.color.text_drawing_default, this.ovalFillLabel);
        fe1.b(this, R.color.text_drawing_default, this.arcFillLabel);

        fe1.b(this, R.color.text_drawing_default, this.outlineLabel);
        // The shape label gets the default colour directly from resources rather than through the
        // call used for the other labels.
        this.shapeLabel.setTextColor(getResources().getColor(R.color.text_drawing_default));
    }

    /**
     * Wraps the base context in ViewPumpContextWrapper, so views this activity inflates pass
     * through ViewPump. Intrinsics.checkNotNullParameter throws for a null newBase before the
     * wrapper is built.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "base");
        ViewPumpContextWrapper wrappedContext = new ViewPumpContextWrapper(newBase);
        super.attachBaseContext(wrappedContext);
    }

    /**
     * Default back handling runs first, then finish is called explicitly, and
     * ActivityTransitions.exit is given this activity last.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.exit(this);
    }

    /**
     * Order matters here: the layout is set before any lookup, the banner is set up next, and
     * setupDrawingLayers runs last, once every view it needs exists.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTransitions.enter(this);
        setContentView(R.layout.activity_paintbook);
        this.adsContainer = findViewById(R.id.adsmultyViews);

        // The banner is built in code with the application context and the ad unit id from string
        // resources, then placed in adsContainer.
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adsContainer.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Adaptive banner width is in dp: widthPixels divided by density, then truncated. A 1080
        // px wide screen at density 2.625 gives 411.43, which becomes 411.
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Size is set before loadAd, which the AdView requires. The listener is an EmptyListener
        // attached after the request starts.
        adView.loadAd(adRequest);
        adView.setAdListener(new EmptyListener());

        getWindow().addFlags(Integer.MIN_VALUE);
        // The status bar takes colorPrimaryDark from resources.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        Window window2 = getWindow();
        // The isRTL string resource flips the whole window to right-to-left; 1 is
        // View.LAYOUT_DIRECTION_RTL. Any value other than the exact text true leaves the direction
        // as it is.
        if (getResources().getString(R.string.isRTL).equals("true")) {
            window2.getDecorView().setLayoutDirection(1);
        }
        Environment.getExternalStorageDirectory().toString();
        String str = File.separator;
        getString(R.string.app_folder);
        Environment.getExternalStorageDirectory().toString();
        setupDrawingLayers();
    }

    /**
     * On every configuration change delivered to the activity, the requested orientation is set to
     * 1, which is SCREEN_ORIENTATION_PORTRAIT.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        setRequestedOrientation(1);
    }

    /**
     * The drawing surface. Committed pixels live in bitmap and are written through canvas, while
     * the path and the start, end and centre fields hold the stroke or shape in progress. The
     * activity writes the Boolean mode flags directly, and onTouchEvent and onDraw test each flag
     * on its own, so several true flags would draw several shapes from one gesture.
     */
    public final class PaintCanvasView extends View {
        /**
         * Backing store, recreated at the view's size in onSizeChanged. It is null until the view
         * is first sized.
         */
        public Bitmap bitmap;
        /**
         * Canvas over bitmap. Drawing here persists across frames, unlike drawing on the canvas
         * that onDraw receives.
         */
        public Canvas canvas;
        /**
         * Kept equal to the paint colour by setColor; text mode uses it as the text colour.
         */
        public int color;
        /**
         * Far corner of the drag box; press handling sets it and smoothLineTo keeps updating it.
         */
        public float endX, endY;
        /**
         * Last point accepted into the path. The next quadratic segment starts here, and the lift
         * handler draws the final line to it.
         */
        public float lastX, lastY;
        /**
         * Press point, used as the fixed corner of the rectangle, rounded rectangle, oval, arc and
         * line.
         */
        public float startX, startY;
        /**
         * The freehand path in progress. It is reset on each pencil press and after each lift, and
         * replaced by the clear dialog.
         */
        public Path path;
        public final Paint paint;
        /**
         * Used for text mode and also as the paint for drawing the bitmap in onDraw.
         */
        public final Paint textPaint;
        public float textSize;

        /**
         * Boxed Booleans, unboxed with booleanValue on every touch and frame, so a null would
         * throw. The constructor assigns all of these.
         */
        public Boolean circleMode, rectMode, roundRectMode, ovalMode, arcMode, lineMode, pencilMode, textMode;
        /**
         * Scratch rectangle reused by the rounded rectangle, oval and arc, both in onDraw and in
         * the lift handler.
         */
        public final RectF rect = new RectF();
        /**
         * The centre is the press point. smoothLineTo recomputes radius as the distance from the
         * centre to the finger.
         */
        public float circleCenterX, circleCenterY, radius;
        /**
         * Not set by the constructor. setupDrawingLayers assigns false right after creating the
         * view, before any touch can be delivered.
         */
        public Boolean fillMode;
        /**
         * One Point object reused for every flood fill; each task keeps a reference to this same
         * object.
         */
        public final Point seedPoint = new Point();
        /**
         * One progress dialog shared by all flood-fill tasks of this view.
         */
        public final ProgressDialog progressDialog;

        /**
         * Sets defaults: each shape and text flag and pencilMode start false, the paint is an
         * anti-aliased, dithered, round-capped and round-joined stroke 6 px wide, and the text
         * size is 16.
         */
        public PaintCanvasView(Context context) {
            super(context);

            this.pencilMode = false;
            this.circleMode = false;
            this.rectMode = false;
            this.roundRectMode = false;
            this.ovalMode = false;
            this.arcMode = false;
            this.lineMode = false;
            this.textMode = false;
            // The drawing cache starts enabled; the save and share listeners enable it again
            // before each capture.
            setDrawingCacheEnabled(true);
            this.path = new Path();
            this.textPaint = new Paint();
            Paint paint = new Paint();
            this.paint = paint;
            paint.setAntiAlias(true);
            this.paint.setDither(true);
            // Opaque black. It matches the starting value of color read
            // from R.color.black only if that resource is also opaque black.
            this.paint.setColor(Color.BLACK);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeJoin(Paint.Join.ROUND);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.paint.setStrokeWidth(6.0f);
            this.progressDialog = new ProgressDialog(context);
            // color is read from resources on its own, separately from the paint colour set above.
            // setColor keeps the two in step from then on.
            this.color = context.getResources().getColor(R.color.black);
            setFocusable(true);
            setFocusableInTouchMode(true);
            this.textSize = 16.0f;
        }

        /**
         * Allocates a new ARGB_8888 bitmap of the new size, at 4 bytes a pixel, so 1080 x 1920
         * costs 8,294,400 bytes, and puts a canvas over it. The old contents are not copied, so a
         * size change starts from a blank, transparent bitmap.
         */
        @Override
        public final void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas();
            this.canvas = new Canvas(this.bitmap);
        }

        /**
         * Paints white, then the committed bitmap, then a preview for each active shape flag. The
         * previews go only to the view's canvas and are redrawn on every frame; the lift handler
         * in onTouchEvent is what makes them permanent.
         */
        @Override
        public final void onDraw(Canvas canvas) {
            // -1 is opaque white. Transparent bitmap pixels, erased ones included, show this white
            // through.
            canvas.drawColor(-1);
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.textPaint);
            // The freehand stroke is committed straight into the backing bitmap
            if (this.pencilMode.booleanValue()) {
                this.canvas.drawPath(this.path, this.paint);
            }
            if (this.circleMode.booleanValue()) {
                // The circle preview uses the radius smoothLineTo last computed from the finger.
                canvas.drawCircle(this.circleCenterX, this.circleCenterY, this.radius, this.paint);
            }
            if (this.rectMode.booleanValue()) {
                canvas.drawRect(this.startX, this.startY, this.endX, this.endY, this.paint);
            }
            if (this.roundRectMode.booleanValue()) {
                this.rect.set(this.startX, this.startY, this.endX, this.endY);
                // Corner radius 10 px on both axes; the lift handler uses the same value, so the
                // preview matches the result.
                canvas.drawRoundRect(this.rect, 10.0f, 10.0f, this.paint);
            }
            if (this.ovalMode.booleanValue()) {
                this.rect.set(this.startX, this.startY, this.endX, this.endY);
                canvas.drawOval(this.rect, this.paint);
            }
            if (this.arcMode.booleanValue()) {
                this.rect.set(this.startX, this.startY, this.endX, this.endY);
                // Same start angle, sweep and useCenter as the commit on lift, so the wedge does
                // not jump when the finger leaves.
                canvas.drawArc(this.rect, 90.0f, 270.0f, true, this.paint);
            }
            if (this.lineMode.booleanValue()) {
                canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
            }
            if (this.textMode.booleanValue()) {
                this.textPaint.setTextSize(this.textSize);
                this.textPaint.setColor(this.color);
                canvas.drawText("", this.startX, this.startY, this.textPaint);
            }
        }

        /**
         * Handles press (action 0, ACTION_DOWN), lift (1, ACTION_UP) and move (2, ACTION_MOVE);
         * any other action returns true without a redraw. Returning true claims the gesture, so
         * the move and lift events keep arriving.
         */
        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            float fx = motionEvent.getX();
            float fy = motionEvent.getY();
            int a = motionEvent.getAction();

            switch (a) {
                case 0:
                    // The pencil starts a new path at the press point and records it as the last
                    // point for smoothing.
                    if (this.pencilMode.booleanValue()) {
                        this.path.reset();
                        this.path.moveTo(fx, fy);
                        this.lastX = fx;
                        this.lastY = fy;
                    }
                    // The circle centre is the press point, with a starting radius of 1.
                    if (this.circleMode.booleanValue()) {
                        this.circleCenterX = fx;
                        this.circleCenterY = fy;
                        this.radius = 1.0f;
                    }
                    // Box shapes start with the far corner 20 px right and 20 px down, so a press
                    // at (100, 200) sets the end to (120, 220). The smoothLineTo call further down
                    // replaces that end.
                    if (this.rectMode.booleanValue()) {
                        this.startX = fx;
                        this.startY = fy;
                        this.endX = fx + 20.0f;
                        this.endY = fy + 20.0f;
                    }
                    if (this.roundRectMode.booleanValue()) {
                        this.startX = fx;
                        this.startY = fy;
                        this.endX = fx + 20.0f;
                        this.endY = fy + 20.0f;
                    }
                    if (this.ovalMode.booleanValue()) {
                        this.startX = fx;
                        this.startY = fy;
                        this.endX = fx + 20.0f;
                        this.endY = fy + 20.0f;
                    }
                    if (this.arcMode.booleanValue()) {
                        this.startX = fx;
                        this.startY = fy;
                        this.endX = fx + 20.0f;
                        this.endY = fy + 20.0f;
                    }
                    if (this.lineMode.booleanValue()) {
                        this.startX = fx;
                        this.startY = fy;
                        this.endX = fx + 20.0f;
                        this.endY = fy + 20.0f;
                    }
                    if (this.textMode.booleanValue()) {
                        this.startX = fx;
                        this.startY = fy;
                        this.endX = fx + 20.0f;
                        this.endY = 20.0f + fy;
                    }
                    // Flood fill seeds at the touch pixel, with the floats truncated to ints. The
                    // target is that pixel's current colour and the replacement is the paint
                    // colour. bitmap must exist and the point must lie inside it, since getPixel
                    // throws otherwise.
                    if (this.fillMode.booleanValue()) {
                        int x = (int) fx;
                        Point point = this.seedPoint;
                        point.x = x;
                        point.y = (int) fy;
                        new FloodFillTask(this.bitmap, point, this.bitmap.getPixel(x, point.y), this.paint.getColor()).execute(new Void[0]);
                        // This redraw shows the bitmap before filling; the task's onPostExecute
                        // redraws again once the pixels have changed.
                        invalidate();
                    }
                    // Passes a point 0.8 px right and below the press, so endX, endY and the
                    // radius update at once. For a circle centred on the press, the radius becomes
                    // about 1.13, the square root of 0.64 + 0.64.
                    smoothLineTo(fx + 0.8f, fy + 0.8f);
                    // Shape modes switch pencilMode off for the gesture, so the path smoothLineTo
                    // keeps extending is neither previewed nor committed. Only the field changes;
                    // the paint's transfer mode stays as setPencilMode left it.
                    if (this.circleMode.booleanValue()) {
                        this.pencilMode = false;
                    }
                    if (this.rectMode.booleanValue()) {
                        this.pencilMode = false;
                    }
                    if (this.roundRectMode.booleanValue()) {
                        this.pencilMode = false;
                    }
                    if (this.ovalMode.booleanValue()) {
                        this.pencilMode = false;
                    }
                    if (this.arcMode.booleanValue()) {
                        this.pencilMode = false;
                    }
                    if (this.lineMode.booleanValue()) {
                        this.pencilMode = false;
                    }
                    if (!this.textMode.booleanValue()) {
                        break;
                    } else {
                        this.pencilMode = false;
                        break;
                    }
                // On lift, the pending stroke, or the shape for each true flag, is drawn into the
                // backing bitmap with the current paint. It then survives later frames and is
                // included in saves.
                case 1:
                    if (this.pencilMode.booleanValue()) {
                        // The curve built by smoothLineTo ends at a midpoint, so this final
                        // segment carries the stroke to the last accepted point.
                        this.path.lineTo(this.lastX, this.lastY);
                        this.canvas.drawPath(this.path, this.paint);
                    }
                    if (this.circleMode.booleanValue()) {
                        this.canvas.drawCircle(this.circleCenterX, this.circleCenterY, this.radius, this.paint);
                    }
                    if (this.rectMode.booleanValue()) {
                        this.canvas.drawRect(this.startX, this.startY, this.endX, this.endY, this.paint);
                    }
                    if (this.roundRectMode.booleanValue()) {
                        this.rect.set(this.startX, this.startY, this.endX, this.endY);
                        this.canvas.drawRoundRect(this.rect, 10.0f, 10.0f, this.paint);
                    }
                    if (this.ovalMode.booleanValue()) {
                        this.rect.set(this.startX, this.startY, this.endX, this.endY);
                        this.canvas.drawOval(this.rect, this.paint);
                    }
                    if (this.arcMode.booleanValue()) {
                        this.rect.set(this.startX, this.startY, this.endX, this.endY);
                        this.canvas.drawArc(this.rect, 90.0f, 270.0f, true, this.paint);
                    }
                    if (this.lineMode.booleanValue()) {
                        this.canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
                    }
                    if (this.textMode.booleanValue()) {
                        this.textPaint.setTextSize(this.textSize);
                        this.textPaint.setColor(this.color);
                        this.canvas.drawText("", this.startX, this.startY, this.textPaint);
                    }
                    // The path is emptied after committing, so later frames do not draw it again.
                    this.path.reset();
                    // These tests bring pencilMode back after a shape gesture. The tool listeners
                    // leave at most one shape flag true, so at least one test passes and
                    // pencilMode is true after each lift.
                    if (!this.circleMode.booleanValue()) {
                        this.pencilMode = true;
                    }
                    if (!this.rectMode.booleanValue()) {
                        this.pencilMode = true;
                    }
                    if (!this.roundRectMode.booleanValue()) {
                        this.pencilMode = true;
                    }
                    if (!this.ovalMode.booleanValue()) {
                        this.pencilMode = true;
                    }
                    if (!this.arcMode.booleanValue()) {
                        this.pencilMode = true;
                    }
                    if (!this.lineMode.booleanValue()) {
                        this.pencilMode = true;
                    }
                    if (!this.textMode.booleanValue()) {
                        this.pencilMode = true;
                        break;
                    }
                    break;
                // A move only extends the path and updates the geometry; the invalidate after the
                // switch redraws the preview.
                case 2:
                    smoothLineTo(fx, fy);
                    break;
                default:
                    return true;
            }
            invalidate();
            return true;
        }

        /**
         * Updates the circle radius and the shape end point from the finger, then extends the
         * freehand path with a quadratic curve. Its control point is the previous point and its
         * end is the midpoint between the previous and new points, which rounds the corners
         * between samples.
         */
        public final void smoothLineTo(float x2, float y2) {
            // The radius is the distance to the centre: centre (100, 100) and finger (130, 140)
            // give the square root of 900 + 1600, which is 50.
            double pow = Math.pow(x2 - this.circleCenterX, 2.0d);
            this.radius = (float) Math.sqrt(Math.pow(y2 - this.circleCenterY, 2.0d) + pow);
            // The square root of a square is the absolute value, so for on-screen coordinates endX
            // and endY are just the finger position.
            this.endX = (float) Math.sqrt(Math.pow(x2, 2.0d));
            this.endY = (float) Math.sqrt(Math.pow(y2, 2.0d));
            float dx = Math.abs(x2 - this.lastX);
            float dy = Math.abs(y2 - this.lastY);
            // Moves under 0.8 px on both axes are skipped only for the path; the radius and end
            // point above are already updated.
            if (dx < 0.8f && dy < 0.8f) {
                return;
            }
            Path path2 = this.path;
            float f = this.lastX;
            float f2 = this.lastY;
            // Going from last (10, 10) to new (20, 30) adds quadTo(10, 10, 15, 20). The curve
            // reaches (20, 30) only with the next segment or with the lineTo on lift.
            path2.quadTo(f, f2, (x2 + f) / 2.0f, (y2 + f2) / 2.0f);
            this.lastX = x2;
            this.lastY = y2;
        }

        public int getColor() {
            return this.color;
        }

        /**
         * Keeps paint and color in step: flood fill reads the paint's colour, and text mode reads
         * color.
         */
        public void setColor(int color2) {
            this.paint.setColor(color2);
            this.color = color2;
        }

        /**
         * One value sets both the paint's stroke width and the text size.
         */
        public void setStroke(float f) {
            this.paint.setStrokeWidth(f);
            this.textSize = f;
        }

        /**
         * true removes any transfer mode so strokes paint normally; false installs PorterDuff
         * CLEAR, so anything drawn with this paint wipes pixels to transparent. The transfer mode
         * stays until the next call, whatever pencilMode is later set to directly.
         */
        public final void setPencilMode(Boolean bool) {
            boolean z = bool;
            if (z) {
                this.paint.setXfermode(null);
                bool = true;
            } else {
                this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                bool = false;
            }
            this.pencilMode = bool;
            // The title is read back through the activity's drawView field, so this method must
            // only run once drawView refers to this view.
            PaintBookActivity.this.setTitle(PaintBookActivity.this.drawView.pencilMode ? "ActivityMagicPaint. - Pencil" : "ActivityMagicPaint. - Eraser");
        }

        /**
         * true gives STROKE style, which draws outlines; false gives FILL, which paints interiors.
         * It applies to every later draw with this paint, the freehand path included.
         */
        public final void setOutlineMode(Boolean bool) {
            boolean z = bool;
            if (z) {
                this.paint.setStyle(Paint.Style.STROKE);
            } else {
                this.paint.setStyle(Paint.Style.FILL);
            }
        }

        /**
         * Recolours the connected area around the seed whose pixels equal targetColor exactly,
         * writing straight into the view's bitmap in the background and redrawing the view when
         * done. The progress dialog is shown when the task is built and again in onPreExecute, and
         * dismissed in onPostExecute.
         */
        public final class FloodFillTask extends AsyncTask<Void, Integer, Void> {
            public final Bitmap bitmap;
            public final Point seedPoint;
            public final int fillColor;
            public final int targetColor;

            /**
             * Built on the UI thread from onTouchEvent, so the dialog is shown on that thread
             * before execute is called.
             */
            public FloodFillTask(Bitmap bmp, Point pt, int target, int replacement) {
                this.bitmap = bmp;
                this.seedPoint = pt;
                this.fillColor = replacement;
                this.targetColor = target;
                PaintCanvasView.this.progressDialog.setMessage(PaintBookActivity.this.getString(R.string.filling_title));
                PaintCanvasView.this.progressDialog.show();
            }

            @Override
            public final void onPreExecute() {
                PaintCanvasView.this.progressDialog.show();
            }

            @Override
            public final void onProgressUpdate(Integer... progress) {
            }

            /**
             * Scanline fill. For each seed it slides left to the start of the matching run, paints
             * rightward until a pixel differs or the edge is reached, and queues one seed for each
             * contiguous matching run in the rows above and below.
             */
            @Override
            public final Void doInBackground(Void... voids) {
                Bitmap bitmap2 = this.bitmap;
                int width = bitmap2.getWidth();
                int height = bitmap2.getHeight();
                Point seed = this.seedPoint;
                int i = this.targetColor;
                int i2 = this.fillColor;
                // Equal target and fill colours skip all work. Painted pixels would still match
                // the target, so the same spans would be queued again without end.
                if (i != i2) {
                    // Scanline fill: walk each row span, queueing neighbours above and below
                    LinkedList<Point> queue = new LinkedList<>();
                    Point point = seed;
                    do {
                        int x2 = point.x;
                        int y2 = point.y;
                        // The left scan stops at column 0 or at the first pixel that differs from
                        // the target.
                        while (x2 > 0 && bitmap2.getPixel(x2 - 1, y2) == i) {
                            x2--;
                        }
                        boolean spanUp = false;
                        boolean spanDown = false;
                        // Pixels are compared as exact ARGB ints, so anti-aliased edge pixels of a
                        // slightly different shade stop the fill.
                        for (; x2 < width && bitmap2.getPixel(x2, y2) == i; x2++) {
                            bitmap2.setPixel(x2, y2, i2);
                            // spanUp lets only the first pixel of each matching run above be
                            // queued. If this row fills x 3 to 7 and the row above matches at x 4,
                            // 5 and 7, seeds go in at (4, y-1) and (7, y-1): x 6 differs, which
                            // resets the flag.
                            if (!spanUp && y2 > 0 && bitmap2.getPixel(x2, y2 - 1) == i) {
                                queue.add(new Point(x2, y2 - 1));
                                spanUp = true;
                            }
                            // spanDown does the same for the row below, which exists only while y2
                            // is below height - 1.
                            if (!spanDown && y2 < height - 1 && bitmap2.getPixel(x2, y2 + 1) == i) {
                                queue.add(new Point(x2, y2 + 1));
                                spanDown = true;
                            }
                            if (spanDown && y2 < height - 1 && x2 < width && bitmap2.getPixel(x2, y2 + 1) != i) {
                                spanDown = false;
                            }
                            if (spanUp && y2 > 0 && x2 < width && bitmap2.getPixel(x2, y2 - 1) != i) {
                                spanUp = false;
                            }
                        }
                        // poll returns null on an empty queue, which ends the loop. A point queued
                        // twice does no harm, because once its run is filled its pixel no longer
                        // matches and the inner loop paints nothing.
                        point = queue.poll();
                    } while (point != null);
                }
                Log.d("datacolor", "doInBackground: " + bitmap2 + seed + i + i2);
                return null;
            }

            /**
             * Runs on the UI thread after the fill; invalidate makes onDraw show the recoloured
             * bitmap.
             */
            @Override
            public final void onPostExecute(Void result) {
                PaintCanvasView.this.progressDialog.dismiss();
                PaintCanvasView.this.invalidate();
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder named by the app_folder string
     * under DCIM, and returns whether that worked. The legacy absolute path is stored in savedPath
     * first, whichever branch runs after it.
     */
    public final boolean saveBitmap(Bitmap save) {
        boolean result = false;
        // The file name is paint_, the current time in milliseconds, and .jpg, so saves made at
        // least a millisecond apart get different names.
        String fileStamp = "paint_" + System.currentTimeMillis() + ".jpg";
        StringBuilder absolute = new StringBuilder().append(Environment.getExternalStorageDirectory());
        String str = File.separator;
        this.savedPath = absolute.append(str).append(Environment.DIRECTORY_DCIM).append(str).append(getString(R.string.app_folder)).append(str).append(fileStamp).toString();

        // From API level Q the image goes through MediaStore. An entry is inserted with is_pending
        // set, the bytes are written through its URI, and is_pending is cleared so other apps can
        // see the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("mime_type", "image/jpeg");
            // date_added is in seconds and datetaken in milliseconds, which is why only the first
            // value is divided by 1000.
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
            contentValues.put("title", fileStamp);
            contentValues.put("_display_name", fileStamp);
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + str + getString(R.string.app_folder));
            contentValues.put("is_pending", true);
            // A null URI from insert means no entry was created, and the method returns false.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                        save.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                    // The same ContentValues are reused with is_pending flipped, so the update
                    // also writes the other columns again with their earlier values.
                    contentValues.put("is_pending", false);
                    getContentResolver().update(uri, contentValues, null, null);
                    result = true;
                } catch (Exception e) {
                    // A failed save leaves no hidden pending entry behind.
                    getContentResolver().delete(uri, null, null);
                    result = false;
                }
            }
            return result;
        }

        // Before Q, the folder under external storage is created if missing. If it cannot be
        // created, opening the stream below throws and the method returns false.
        File dir = new File(Environment.getExternalStorageDirectory().toString() + str + Environment.DIRECTORY_DCIM + str + getString(R.string.app_folder));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileStamp);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                save.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            // Registers the written file with MediaStore through the _data column, so image
            // queries can find it by path.
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return true;
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Renders a laid-out RelativeLayout into a new ARGB_8888 bitmap of its size. The background
     * drawable goes first, or opaque white when there is none, then the layout and its children,
     * which include the canvas view with its committed bitmap and any visible preview.
     */
    public static Bitmap captureLayout(RelativeLayout layout) {
        Bitmap imageBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Drawable background = layout.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // draw walks the whole view tree synchronously, so the returned bitmap reflects the views
        // as they are at the moment of the call.
        layout.draw(canvas);
        return imageBitmap;
    }
}
