/*
 * Builds and shows a non-cancelable AlertDialog, taking all of its text, colours and sizes from
 * ComponentActivity. It runs either through the static showPromoDialog or when this activity is
 * created. A vertical LinearLayout holds the title and message, and a rounded GradientDrawable
 * becomes the window background. Three listener classes handle the positive button (opening the
 * configured link), the neutral button (dismissing) and the show event (styling both buttons). A
 * counter named dialog_count in the default SharedPreferences records how many times the dialog
 * was shown and gates later calls.
 */
package com.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vidma.editor.R;

public class PromoDialogActivity extends Activity {

    /**
     * The context must be able to host a dialog window, such as an Activity, because
     * AlertDialog.Builder and show() use it directly; it also supplies the assets and the display
     * metrics.
     */
    public static void showPromoDialog(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as 0, so on a fresh install the count starts from zero.
        int dialogShowCount = prefs.getInt("dialog_count", 0);

        // 检查是否需要显示弹窗
        if (ComponentActivity.isAlwaysShow() ||  dialogShowCount < ComponentActivity.getShowTime()) {
            // All three typefaces are loaded from assets on every show. createFromAsset throws if
            // a file is absent, which stops the method before any dialog is built.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "qq.ttf");
            Typeface tf2 = Typeface.createFromAsset(context.getAssets(), "dd.ttf");
            Typeface tf3 = Typeface.createFromAsset(context.getAssets(), "oo.ttf");
            LinearLayout titleLayout = new LinearLayout(context);
            titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            titleLayout.setOrientation(LinearLayout.VERTICAL);
            titleLayout.setGravity(Gravity.CENTER);
            // Padding, margins and elevation here are raw pixel values and are not scaled by
            // density.
            titleLayout.setPadding(20, 20, 20, 20);
            titleLayout.setElevation(10);

            final TextView titleTextView = new TextView(context);
            titleTextView.setText(ComponentActivity.getTitle());
            titleTextView.setTextColor(ComponentActivity.getTitleColor());
            titleTextView.setTextSize(ComponentActivity.getTitleTextSize());
            titleTextView.setTypeface(tf);
            titleTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams titleTextViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleTextViewParams.setMargins(0, 40, 0, 0);
            titleTextView.setLayoutParams(titleTextViewParams);

            final TextView mesgTextView = new TextView(context);
            mesgTextView.setText(ComponentActivity.getMesg());
            mesgTextView.setTextColor(ComponentActivity.getMesgColor());
            mesgTextView.setTypeface(tf2);
            mesgTextView.setTextSize(ComponentActivity.getMesgTextSize());
            mesgTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams mesgTextViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mesgTextViewParams.setMargins(10, 30, 10, 0);
            mesgTextView.setLayoutParams(mesgTextViewParams);

            titleLayout.addView(titleTextView);
            titleLayout.addView(mesgTextView);

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE); // 设置为矩形形状
            gd.setColor(ComponentActivity.getDialogBackgroundColor()); // 设置背景颜色
            gd.setCornerRadius(ComponentActivity.getDialogRadius());

            // The custom layout replaces the usual title and message area. The builder adds the
            // two buttons, but they are styled only later in onShow, because AlertDialog creates
            // its Button views when the dialog is shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // 使用自定义布局作为对话框内容的视图
            builder.setView(titleLayout)
                    .setPositiveButton(ComponentActivity.getPositiveBtnTitle(), new PositiveClickListener(context))
                    .setNeutralButton(ComponentActivity.getNegativeTitle(), new NeutralClickListener());
            AlertDialog dialog = builder.create();
            // The window is touched after create() so the rounded drawable replaces the default
            // window background; the wrap-content size set here is overridden by the 80% width
            // applied after show().
            dialog.getWindow().setBackgroundDrawable(gd);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setOnShowListener(new ButtonStyleShowListener(tf3));
            // With cancel disabled, back presses and outside touches do nothing, so only the two
            // buttons close the dialog; a positive click also dismisses it through the default
            // AlertDialog behaviour.
            dialog.setCancelable(false); // 设置为不可取消
            dialog.show();

            // 增加对话框显示次数
            dialogShowCount++;
            // The counter rises only when the dialog is actually shown, and it keeps rising even
            // when isAlwaysShow bypasses the check; apply() writes asynchronously.
            prefs.edit().putInt("dialog_count", dialogShowCount).apply();

            // 设置对话框宽度为屏幕宽度的80%
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The window attributes are copied and re-applied after show() so the width override
            // lands on the live window. For a display 1080 pixels wide, the width becomes
            // (int)(1080 * 0.8) = 864 pixels.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty layout gives the activity content behind the dialog, and the dialog uses this
        // activity as its context.
        setContentView(new LinearLayout(this));
        ComponentActivity.showDialog(this);
    }

    /**
     * Keeps the context passed to showPromoDialog so that a click can start an ACTION_VIEW intent
     * for ComponentActivity.getLink(). startActivity throws ActivityNotFoundException if nothing
     * can handle the URI.
     */
    static class PositiveClickListener implements DialogInterface.OnClickListener {
        private final Context context;

        PositiveClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            String link = ComponentActivity.getLink();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            context.startActivity(intent);
        }
    }

    /**
     * Attached to the neutral slot, which carries the negative label. dismiss() closes the dialog
     * without touching the counter, which was already increased when the dialog was shown.
     */
    static class NeutralClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Runs after show(), when getButton returns the real buttons. The typeface and the
     * ComponentActivity colours and sizes are applied here because the builder offers no way to
     * style the buttons.
     */
    static class ButtonStyleShowListener implements DialogInterface.OnShowListener {
        private final Typeface typeface;

        ButtonStyleShowListener(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            // 设置按钮样式
            Button positiveButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setTextColor(ComponentActivity.getPositiveBtnTextColor());
            positiveButton.setTextSize(ComponentActivity.getPositiveBtnTextSize());
            // setAllCaps(false) keeps the configured label as written instead of applying the
            // theme's upper-case transform.
            positiveButton.setAllCaps(false);
            positiveButton.setElevation(10);
            negativeButton.setElevation(10);
            positiveButton.setTypeface(typeface);
            negativeButton.setTypeface(typeface);
            negativeButton.setTextColor(ComponentActivity.getNegativeBtnTextColor());
            negativeButton.setTextSize(ComponentActivity.getNegativeBtnTextSize());
            negativeButton.setAllCaps(false);
        }
    }
}
