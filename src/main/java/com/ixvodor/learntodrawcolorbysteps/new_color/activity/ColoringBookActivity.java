/*
 * Runs the coloring screen. A ColourImageView holds the picture, and four pen swatches plus a
 * table of color buttons choose the fill color. Undo, redo, save, share and quit all act on that
 * view's bitmap. onCreate wires every view and listener, then starts LoadPictureTask when a
 * "bigpic" extra names a picture; onActivityResult reloads the same path after clearing the
 * history. Undo and redo move bitmap copies and recorded points between the view's undo and redo
 * stacks. Pen colors go to ColorPrefs on pause and are read back at creation, and the current
 * image is kept in a cache file across instance-state saves.
 */
package com.ixvodor.learntodrawcolorbysteps.new_color.activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import collection.BitmapStack;

import app.coloring.AddEventsFirstClickListener;
import app.coloring.AddEventsSecondClickListener;
import app.coloring.AdListenerImpl;
import app.coloring.BaseActivity;
import app.coloring.ColorChangeListener;
import app.coloring.ColourEnableListener;
import app.coloring.DrawLineCheckedListener;
import app.coloring.GradientCheckedListener;
import app.coloring.InitViewsClickListener;
import app.coloring.LoadPictureCallback;
import app.coloring.LoadPictureTask;
import app.coloring.PickColorCheckedListener;
import app.coloring.PopAnimationTouchListener;
import app.coloring.QuitSaveCallback;
import app.coloring.SaveButtonClickListener;
import app.coloring.SaveDialogCallback;
import app.coloring.SaveImageCallback;
import app.coloring.ShareClickListener;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.activities.DrawActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.view.ColorPicker;
import com.ixvodor.learntodrawcolorbysteps.new_color.view.ImageCheckBox_define;
import com.ixvodor.uk.co.senab.photoview.ColourBitmapView;
import com.ixvodor.uk.co.senab.photoview.ColourImageView;

import loader.BitmapLoader;

import util.ActivityTransitions;

import helper.ColorPrefs;
import helper.QuitDialogHelper;

import task.SaveImageTask;

import dialogs.DialogHolder;
import dialogs.LoadingIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Stack;

public class ColoringBookActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Path of the picture being colored, read from the "bigpic" extra in onCreate.
     * onActivityResult reloads from it and saveDialog derives the save key from it. It stays null
     * when the extra is absent.
     */
    public String picturePath;
    /**
     * Decoded in onRestoreInstanceState from the cache file whose path onSaveInstanceState put in
     * the bundle.
     */
    public Bitmap savedBitmap;
    /**
     * The swatch that setCurrentColor repaints. It starts as pen1View and is replaced by each pen
     * tap in penClickListener.
     */
    public ImageView selectedPen;
    public ImageView pen1View;
    public ImageView pen2View;
    public ImageView pen3View;
    public ImageView pen4View;
    public ColorPicker smallPicker;
    public ColorPicker largePicker;
    public Button saveButton;
    public ImageView shareView;
    public Button undoButton;
    public Button redoButton;
    public LinearLayout largePickerLayout;
    public ColourBitmapView imageAttacher;
    public ColourImageView fillImage;
    /**
     * Choosing a color through setCurrentColor or selectPen unchecks this toggle and
     * drawLineToggle.
     */
    public ImageCheckBox_define pickColorToggle;
    public ImageCheckBox_define gradientToggle;
    public ImageCheckBox_define drawLineToggle;
    public TableLayout colorTable;
    public QuitDialogHelper quitDialog;
    /**
     * Highlights the tapped pen with main_bg and returns the other three to white_bg, then makes
     * the tapped pen current and applies its color. For example, tapping pen 3 resets pens 2, 1
     * and 4.
     */
    public final View.OnClickListener penClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            switch (v.getId()) {
                case R.id.current_pen1:
                    v.setBackgroundResource(R.drawable.main_bg);
                    resetPenBackgrounds(R.id.current_pen2, R.id.current_pen3, R.id.current_pen4);
                    break;
                case R.id.current_pen2:
                    v.setBackgroundResource(R.drawable.main_bg);
                    resetPenBackgrounds(R.id.current_pen1, R.id.current_pen3, R.id.current_pen4);
                    break;
                case R.id.current_pen3:
                    v.setBackgroundResource(R.drawable.main_bg);
                    resetPenBackgrounds(R.id.current_pen2, R.id.current_pen1, R.id.current_pen4);
                    break;
                case R.id.current_pen4:
                    v.setBackgroundResource(R.drawable.main_bg);
                    resetPenBackgrounds(R.id.current_pen2, R.id.current_pen3, R.id.current_pen1);
                    break;
                default:
                    // Views with any other id leave the highlight and selectedPen unchanged, so
                    // selectedPen only ever holds one of the four pens.
                    return;
            }
            selectedPen = (ImageView) v;
            selectPen(selectedPen);
        }
    };
    public AdView adView;
    public LinearLayout adContainer;
    public int currentMode = 2;

    /**
     * DrawActivity.isResuming takes the "LEARN" extra, or false when the extra is absent. It is set
     * before finish so the next screen can read it.
     */
    public final void exitToDrawing() {
        DrawActivity.isResuming=getIntent().getBooleanExtra("LEARN",false);
        finish();
        ActivityTransitions.exit(this);
    }

    /**
     * Unchecks pick-color and draw-line so the next touch fills with the chosen color. It sets
     * that color on the fill view and paints it into the selected swatch. In the log, substring(2)
     * drops the alpha byte of an opaque color: 0xFFFF0000 gives "ffff0000" and logs "ff0000".
     */
    public final void setCurrentColor(int color) {
        pickColorToggle.setChecked(false);
        drawLineToggle.setChecked(false);
        fillImage.setColor(color);
        selectedPen.setImageDrawable(new ColorDrawable(color));
        Log.d("datacolor", "changeCurrentColor: # " + Integer.toHexString(color).substring(2));
    }

    /**
     * Reads the pen's ColorDrawable color and sends it to both the small picker and the fill view.
     * The cast holds for pens whose drawables were set by onCreate or setCurrentColor, because
     * both set a ColorDrawable.
     */
    public final void selectPen(ImageView pen) {
        pickColorToggle.setChecked(false);
        drawLineToggle.setChecked(false);
        smallPicker.setColor(((ColorDrawable) pen.getDrawable()).getColor());
        fillImage.setColor(((ColorDrawable) pen.getDrawable()).getColor());
    }

    /**
     * Clears the highlight from the three pens that were not tapped. Callers may pass the three
     * ids in any order.
     */
    public final void resetPenBackgrounds(int firstId, int secondId, int thirdId) {
        findViewById(firstId).setBackgroundResource(R.drawable.white_bg);
        findViewById(secondId).setBackgroundResource(R.drawable.white_bg);
        findViewById(thirdId).setBackgroundResource(R.drawable.white_bg);
    }

    /**
     * Stores the four swatch colors under saved_color1 to saved_color4, the keys onCreate reads
     * back with its default colors. A drawable that is not a ColorDrawable throws here, and
     * onPause swallows the exception.
     */
    public final void savePenColors(ImageView pen1View, ImageView pen2View, ImageView pen3View, ImageView pen4View) {
        ColorPrefs.put(this, "saved_color1", ((ColorDrawable) pen1View.getDrawable()).getColor());
        ColorPrefs.put(this, "saved_color2", ((ColorDrawable) pen2View.getDrawable()).getColor());
        ColorPrefs.put(this, "saved_color3", ((ColorDrawable) pen3View.getDrawable()).getColor());
        ColorPrefs.put(this, "saved_color4", ((ColorDrawable) pen4View.getDrawable()).getColor());
    }

    /**
     * Steps back one edit. A copy of the current bitmap goes onto the redo stack, and the popped
     * undo bitmap becomes current and is redisplayed. The listener then gets the new stack sizes,
     * and the latest point moves from undoPoints to redoPoints. Example: with undo size 3 and redo
     * size 0, one undo reports 2 and 1.
     */
    public void undo(View view) {
        ColourImageView image = fillImage;
        // peek throws on an empty stack, which ends the undo silently
        try {
            // A null top entry leaves the image and both stacks untouched.
            if (image.undoStack.peek() != null) {
                BitmapStack redoStack = image.redoStack;
                Bitmap current = image.bitmap;
                // copy(..., true) makes a separate mutable bitmap, so the redo entry does not
                // share its pixel object with the bitmap still on screen.
                redoStack.push(current.copy(current.getConfig(), true));
                image.bitmap = (Bitmap) image.undoStack.pop();
                image.setImageDrawable(new BitmapDrawable(image.getResources(), image.bitmap));
                ColourImageView.OnRedoUndoListener listener = image.onRedoUndoListener;
                if (listener != null) {
                    int undoCount = image.undoStack.size();
                    int redoCount = image.redoStack.size();
                    ((ColourEnableListener) listener).onRedoUndo(undoCount, redoCount);
                }
                // The point stacks move in step with the bitmap stacks. The null and empty check
                // lets the bitmap undo go ahead even when no point was recorded.
                Stack<Point> undoPoints = image.undoPoints;
                if (undoPoints != null && !undoPoints.empty()) {
                    image.redoPoints.push(image.undoPoints.pop());
                }
                image.undoStack.empty();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Mirrors undo. A copy of the current bitmap is pushed on the undo stack, the popped redo
     * bitmap becomes current, and the latest redo point returns to undoPoints. An undo followed by
     * a redo restores the same bitmap and the same counts.
     */
    public void redo(View view) {
        ColourImageView image = fillImage;
        // peek throws on an empty stack, which ends the redo silently
        try {
            if (image.redoStack.peek() != null) {
                BitmapStack undoStack = image.undoStack;
                Bitmap current = image.bitmap;
                undoStack.push(current.copy(current.getConfig(), true));
                image.bitmap = (Bitmap) image.redoStack.pop();
                image.setImageDrawable(new BitmapDrawable(image.getResources(), image.bitmap));
                ColourImageView.OnRedoUndoListener listener = image.onRedoUndoListener;
                if (listener != null) {
                    int undoCount = image.undoStack.size();
                    int redoCount = image.redoStack.size();
                    ((ColourEnableListener) listener).onRedoUndo(undoCount, redoCount);
                }
                Stack<Point> redoPoints = image.redoPoints;
                if (redoPoints != null && !redoPoints.empty()) {
                    image.undoPoints.push(image.redoPoints.pop());
                }
                image.redoStack.empty();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the saving indicator and runs SaveImageTask on the view's bitmap, with 0 as the second
     * parameter where saveDialog passes a key hash. SaveImageCallback receives the result.
     */
    public void saveImage(View view) {
        LoadingIndicator.show(this, getString(R.string.savingimage));
        SaveImageTask saveTask = new SaveImageTask();
        saveTask.execute(fillImage.getmBitmap(), 0);
        saveTask.callback = new SaveImageCallback(this);
    }

    /**
     * Starts the save only inside the dismiss listener, so the quit dialog is closed before the
     * loading indicator appears. QuitSaveCallback handles what follows the save. If the dialog is
     * not showing, no listener is set and nothing is saved.
     */
    public void saveAndQuit(View view) {
        DialogHolder holder = quitDialog;
        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                LoadingIndicator.show(ColoringBookActivity.this, getString(R.string.savingimage));
                SaveImageTask saveTask = new SaveImageTask();
                saveTask.execute(fillImage.getmBitmap(), 0);
                saveTask.callback = new QuitSaveCallback(ColoringBookActivity.this);
            }
        };
        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(dismissListener);
            dialog.dismiss();
        }
    }

    /**
     * Closes the quit dialog and leaves through exitToDrawing without saving.
     */
    public void quit(View view) {
        quitDialog.dismissDialog();
        DrawActivity.isResuming = getIntent().getBooleanExtra("LEARN", false);
        exitToDrawing();
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Does not call super, so back never closes the screen directly. Instead it fills the holder's
     * dialog with the two-button layout, with Save going to saveAndQuit and Quit going to quit,
     * and shows it. Every press re-inflates the content and reattaches both listeners on the same
     * dialog.
     */
    @Override
    public final void onBackPressed() {
        DialogHolder holder = quitDialog;
        View.OnClickListener saveListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                saveAndQuit(view);
            }
        };
        View.OnClickListener quitListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                quit(view);
            }
        };
        Context context = holder.context;
        String message = context.getString(R.string.quitorsave);
        String saveText = context.getString(R.string.save);
        String quitText = context.getString(R.string.quit);
        Dialog dialog = holder.dialog;
        dialog.setCancelable(true);
        View content = View.inflate(context, R.layout.dialog_two_button, null);
        dialog.setContentView(content);
        ((TextView) content.findViewById(R.id.content)).setText(message);
        Button firstButton = (Button) content.findViewById(R.id.button1);
        Button secondButton = (Button) content.findViewById(R.id.button2);
        firstButton.setText(saveText);
        secondButton.setText(quitText);
        firstButton.setOnClickListener(saveListener);
        secondButton.setOnClickListener(quitListener);
        // A dialog shown for a finishing activity has no valid window to attach to, so it is only
        // shown while the activity is live.
        if (!((Activity) holder.context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransitions.enter(this);
        setContentView(R.layout.activity_coloringbook);
        adContainer = findViewById(R.id.adsmultyViews);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take their width in dp, so pixels are divided by density. For example,
        // 1080 px / 2.75 = 392.7, which the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListenerImpl());
        // onBackPressed, saveAndQuit and quit all read this helper, so it must exist before any
        // back press.
        quitDialog = new QuitDialogHelper(this);

        fillImage = findViewById(R.id.fillImageview);
        pen1View = findViewById(R.id.current_pen1);
        pen2View = findViewById(R.id.current_pen2);
        pen3View = findViewById(R.id.current_pen3);
        pen4View = findViewById(R.id.current_pen4);
        colorTable = findViewById(R.id.colortable);
        smallPicker = findViewById(R.id.seekcolorpicker);
        largePicker = findViewById(R.id.largepicker);
        largePickerLayout = findViewById(R.id.largepickerlay);
        undoButton = findViewById(R.id.undo);
        redoButton = findViewById(R.id.redo);
        saveButton = findViewById(R.id.ivSave);
        shareView = findViewById(R.id.share);
        pickColorToggle = findViewById(R.id.pickcolor);
        drawLineToggle = findViewById(R.id.drawline);
        gradientToggle = findViewById(R.id.jianbian_color);


        findViewById(R.id.ivBack).setOnClickListener(new InitViewsClickListener(this));
        undoButton.setOnClickListener(new AddEventsFirstClickListener(this));
        redoButton.setOnClickListener(new AddEventsSecondClickListener(this));
        // Pen 1 starts selected. The selectPen call below sets the fill and picker colors from it
        // once all four drawables exist.
        selectedPen = pen1View;
        ImageView pen2 = pen2View;
        ImageView pen3 = pen3View;
        ImageView pen4 = pen4View;
        // Each pen falls back to its default when nothing was saved: red, yellow, sky blue and
        // green for pens 1 to 4.
        pen1View.setImageDrawable(new ColorDrawable(ColorPrefs.get(this, "saved_color1", getResources().getColor(R.color.red))));
        pen2.setImageDrawable(new ColorDrawable(ColorPrefs.get(this, "saved_color2", getResources().getColor(R.color.yellow))));
        pen3.setImageDrawable(new ColorDrawable(ColorPrefs.get(this, "saved_color3", getResources().getColor(R.color.sky_blue_color))));
        pen4.setImageDrawable(new ColorDrawable(ColorPrefs.get(this, "saved_color4", getResources().getColor(R.color.green))));
        pen1View.setOnClickListener(penClickListener);
        pen2View.setOnClickListener(penClickListener);
        pen3View.setOnClickListener(penClickListener);
        pen4View.setOnClickListener(penClickListener);
        selectPen(selectedPen);
        smallPicker.setOnChangedListener(new ColorChangeListener(this));
        smallPicker.setOnTouchListener(new PopAnimationTouchListener(this));
        smallPicker.setColor(getResources().getColor(R.color.main_color));
        // ColourEnableListener receives the undo and redo counts, and undo, redo and
        // onActivityResult cast the view's listener back to this type.
        fillImage.setOnRedoUndoListener(new ColourEnableListener(this));
        saveButton.setOnClickListener(new SaveButtonClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
        // Gives every Button in each TableRow of the color table this activity as its click
        // listener, so onClick handles the palette. Non-button children are skipped, and every
        // direct child of the table is cast to TableRow.
        for (int i = 0; i < colorTable.getChildCount(); i++) {
            for (int j = 0; j < ((TableRow) colorTable.getChildAt(i)).getChildCount(); j++) {
                if (((TableRow) colorTable.getChildAt(i)).getChildAt(j) instanceof Button) {
                    ((TableRow) colorTable.getChildAt(i)).getChildAt(j).setOnClickListener(this);
                    Log.d("datacolor", "addEvents: " + colorTable);
                }
            }
        }
        pickColorToggle.setOnCheckedChangeListener(new PickColorCheckedListener(this));
        drawLineToggle.setOnCheckedChangeListener(new DrawLineCheckedListener(this));
        gradientToggle.setOnCheckedChangeListener(new GradientCheckedListener(this));

        // A picture is loaded only when the extra is present. Otherwise picturePath stays null.
        if (getIntent().hasExtra("bigpic")) {
            picturePath = getIntent().getExtras().getString("bigpic");
            LoadingIndicator.show(this, getString(R.string.loadpicture));
            new LoadPictureTask(this).execute();
        }
        Log.e("TAG", "false onCreate: " + picturePath);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900 && resultCode == 999) {
            LoadingIndicator.show(this, getString(R.string.loadpicture));
            ColourImageView image = fillImage;
            image.redoStack.clear();
            image.undoStack.clear();
            ColourImageView.OnRedoUndoListener listener = image.onRedoUndoListener;
            int undoCount = image.undoStack.size();
            int redoCount = image.redoStack.size();
            ((ColourEnableListener) listener).onRedoUndo(undoCount, redoCount);
            image.bitmap = null;
            BitmapLoader.load(fillImage, picturePath, new LoadPictureCallback(this));
            Log.d("datacolor", "onActivityResult: " + requestCode);
        }
    }

    /**
     * Asks for confirmation before saving. The positive button saves with a key derived from
     * picturePath, and the negative button goes to DismissDialogListener.
     */
    public void saveDialog(final View view){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Save Paint");
        builder.setMessage("Are you sure you want to save this painting ?");
        builder.setPositiveButton(getString(R.string.toolname_save), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                LoadingIndicator.show(ColoringBookActivity.this, getString(R.string.savingimage));
                SaveImageTask saveTask = new SaveImageTask();
                Object[] params = new Object[2];
                params[0] = fillImage.getmBitmap();
                String key = picturePath;
                // the saved image is keyed by a URL built from the two numbers in the path, else by the path itself
                try {
                    // Example: a path "a12&image=34" splits into "a12" and "34", and stripping
                    // non-digits gives 12 and 34 for the two %d slots. A path without "&image="
                    // throws at index 1, and a part with no digits throws in parseInt; either way
                    // the key stays the plain path.
                    int[] numbers = new int[2];
                    String first = key.split("&image=")[0];
                    numbers[0] = Integer.parseInt(first != null ? first.replaceAll("\\D", "") : "");
                    String second = key.split("&image=")[1];
                    numbers[1] = Integer.parseInt(second != null ? second.replaceAll("\\D", "") : "");
                    key = String.format("http://203.0.113.10/%d/f_%d.png", Integer.valueOf(numbers[0]),
                            Integer.valueOf(numbers[1]));
                } catch (Exception ignored) {
                }
                // The task receives the key's String.hashCode, so saving the same picture again
                // yields the same number.
                params[1] = key.hashCode();
                saveTask.execute(params);
                saveTask.callback = new SaveDialogCallback(ColoringBookActivity.this);
            }

        });
        builder.setNegativeButton(getString(R.string.nexttime),new DismissDialogListener(builder));
        builder.show();
    }

    /**
     * Handles the palette buttons. The color comes from the button's background, which must be a
     * ColorDrawable. It is sent to the small picker and then applied through setCurrentColor.
     */
    @Override
    public void onClick(View v) {
        int color = ((ColorDrawable) v.getBackground()).getColor();
        smallPicker.setColor(color);
        setCurrentColor(color);
        Log.d("datacolor", "onClick: # " + Integer.toHexString(color).substring(2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            fillImage.recycle();
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        try {
            savePenColors(pen1View, pen2View, pen3View, pen4View);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedinstancestate) {

        // The bitmap is only taken when onSaveInstanceState stored one (its file's path).
        if (savedinstancestate.getString("bitmap") != null) {
            savedBitmap = BitmapFactory.decodeFile(savedinstancestate.getString("bitmap"));
        }
        super.onRestoreInstanceState(savedinstancestate);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

        if (fillImage != null) {
            if (fillImage.getmBitmap() != null) {
                // The image as it is at save time goes to a cache file and the bundle keeps its
                // path: a screen-sized bitmap would overflow the binder transaction of the bundle.
                File state = new File(getCacheDir(), "coloring_state.png");
                try (FileOutputStream out = new FileOutputStream(state)) {
                    fillImage.getmBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                    outState.putString("bitmap", state.getPath());
                } catch (IOException ignored) {
                }
            }
        }
        super.onSaveInstanceState(outState);

    }
}
