// Stand-in for KProgressHUD: a dialog with a spinner, a label and a details label; setStyle() picks
// the spinner style; dismiss() closes it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /** The dialog; its label views exist once it is first shown. */
    public class ProgressDialog extends Dialog {
        public TextView mLabelText;
        public TextView mDetailsText;
        public String mLabel;
        public String mDetailsLabel;

        ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setDimAmount(mDimAmount);
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(48, 48, 48, 48);
            if (spinner != null) {
                box.addView(spinner);
            }
            mLabelText = label(box, mLabel);
            mDetailsText = label(box, mDetailsLabel);
            setContentView(box);
        }

        private TextView label(LinearLayout box, String text) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setVisibility(text != null ? View.VISIBLE : View.GONE);
            box.addView(view);
            return view;
        }
    }

    public final ProgressDialog mProgressDialog;
    public float mDimAmount;
    public int mAnimateSpeed;
    private final Context context;
    private ProgressBar spinner;

    public KProgressHUD(Context context) {
        this.context = context;
        this.mProgressDialog = new ProgressDialog(context);
    }

    /** Shows an indeterminate spinner. */
    public void setStyle() {
        // Unlike the library's setStyle, which takes a Style and returns the HUD for chaining,
        // this one takes no argument and always builds a plain indeterminate ProgressBar.
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
    }

    public void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
