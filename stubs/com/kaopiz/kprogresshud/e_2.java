// Stand-in for KProgressHUD: a dialog (a) with a spinner, a label (m, shown in k) and a details
// label (n, shown in l); b() picks the spinner style, b is the dim amount, f the animation speed;
// dismiss() closes it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {

    /** The dialog; its label views exist once it is first shown. */
    public class a_2 extends Dialog {
        public TextView k;
        public TextView l;
        public String m;
        public String n;

        a_2(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setDimAmount(b);
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(48, 48, 48, 48);
            if (spinner != null) {
                box.addView(spinner);
            }
            k = label(box, m);
            l = label(box, n);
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

    public final a_2 a;
    public float b;
    public int f;
    private final Context context;
    private ProgressBar spinner;

    public e_2(Context context) {
        this.context = context;
        this.a = new a_2(context);
    }

    /** Shows an indeterminate spinner. */
    public void b() {
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
    }

    public void dismiss() {
        if (a != null && a.isShowing()) {
            a.dismiss();
        }
    }
}
