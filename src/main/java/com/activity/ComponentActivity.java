/*
 * Static settings that PromoDialogActivity reads to build its dialog: texts, colours, text sizes,
 * the corner radius, the link opened by the positive button, and the two values that decide
 * whether the dialog appears. Each getter returns a fixed value, so the dialog is changed by
 * editing a return here. showDialog is the entry point that hands a Context to the dialog builder.
 */
package com.activity;

import android.content.Context;
import android.graphics.Color;

public class ComponentActivity {
    // 是否总是显示弹窗
    public static boolean isAlwaysShow() {
        // Returning true makes showPromoDialog ignore the stored count, so the dialog appears on
        // every call and getShowTime has no effect.
        return true;
    }
    // 显示次数
    public static int getShowTime() {
        // Compared with the stored dialog_count using a strict less-than: with 1 and isAlwaysShow
        // false, only the first call shows the dialog.
        return 1;
    }
    public static void showDialog(Context context) {
        PromoDialogActivity.showPromoDialog(context);

    }
    // 你希望修改的第一个数据
    public static String  getTitle() {
        return "ExampleStudio";
    }
    // 你希望修改的第二个数据
    public static String getMesg() {
        return "𝖩𝗈𝗂𝗇 𝗆𝗒 𝖳𝖾𝗅𝖾𝗀𝗋𝖺𝗆 𝖼𝗁𝖺𝗇𝗇𝖾𝗅 𝖿𝗈𝗋 𝖺 𝗐𝗂𝖽𝖾 𝗏𝖺𝗋𝗂𝖾𝗍𝗒 𝗈𝖿 𝗆𝗈𝖽𝗌 𝖺𝗇𝖽 𝖿𝗋𝖾𝗊𝗎𝖾𝗇𝗍 𝗎𝗉𝖽𝖺𝗍𝖾𝗌!";
    }
    // 弹窗背景颜色，0相当于隐藏
    public static int getDialogBackgroundColor() {
        // Color.parseColor throws IllegalArgumentException for an unparseable string, and that
        // error would surface while the dialog is being built.
        return Color.parseColor("#14171B");
    }
    // 弹窗圆角弧度
    public static int getDialogRadius() {
        // Passed to GradientDrawable.setCornerRadius, which takes pixels rather than dp, so the
        // visible rounding changes with screen density.
        return 25;
    }
    // 主标题颜色
    public static int getTitleColor() {
        return Color.parseColor("#FFFFFF");
    }
    // 主标题字体大小
    public static float getTitleTextSize() {
        // TextView.setTextSize(float) treats this value as sp.
        return 22;
    }
    // 副标题文字颜色，0相当于隐藏
    public static int getMesgColor() {
        return Color.parseColor("#FFFFFF");
    }
    // 副标题字体大小，0相当于隐藏
    public static float getMesgTextSize() {
        return 15;
    }
    // 正面按钮文字
    public static String  getPositiveBtnTitle() {
        return "𝗧𝗘𝗟𝗘𝗚𝗥𝗔𝗠";
    }
    // 正面按钮文字颜色
    public static int getPositiveBtnTextColor() {
        return Color.parseColor("#00ABFF");
    }
    // 正面按钮文字大小
    public static float getPositiveBtnTextSize() {
        return 14;
    }

    // 正面按钮跳转链接
    public static String getLink() {
       return "https://channel.example/join";
    }
    // 反面按钮文字
    public static String  getNegativeTitle() {
        return "𝗟𝗔𝗧𝗘𝗥";
    }
    // 反面按钮文字颜色
    public static int getNegativeBtnTextColor() {
        return Color.parseColor("#FFFFFF");
    }
    // 反面按钮文字大小
    public static float getNegativeBtnTextSize() {
        return 14;
    }
}
