package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.res.TypedArrayUtils;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

/**
 * The program's short name for a class that is two things: the base of the sticker screen's
 * states (StickerLoadingState, StickerErrorState ...), and helpers the program shares, each
 * handing on to the served library where there is one (ViewModel.viewModelScope,
 * TypedArrayUtils, Uri.toFile, roundToInt, Room's database builder).
 */
public abstract class c_2 {
    protected c_2() {
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope Z(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** TypedArrayUtils.hasAttribute(parser, attrName). */
    public static boolean a0(XmlPullParser parser, String attrName) {
        return TypedArrayUtils.hasAttribute(parser, attrName);
    }

    /** TypedArrayUtils.obtainAttributes(resources, theme, set, attrs). */
    public static TypedArray v0(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return TypedArrayUtils.obtainAttributes(resources, theme, set, attrs);
    }

    /** MathKt.roundToInt(value). */
    public static int C0(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** MathKt.roundToInt(value). */
    public static int C0(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Uri.toFile (androidx.core.net): the file of a file: uri. */
    public static File N0(Uri uri) {
        return androidx.core.net.UriKt.toFile(uri);
    }

    /** The application context. */
    public static Context G() {
        return coil.request.p_2.c();
    }

    /** Room.databaseBuilder(context, klass, name), seen through the program's builder x_2. */
    public static <T extends androidx.room.RoomDatabase> androidx.room.x_2<T> y(Context context, Class<T> klass, String name) {
        return new androidx.room.x_2<>(context, klass, name);
    }

    /** Whether a package is installed. */
    public static boolean m0(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Throws when the last GL call left an error; op names the call. */
    public static void o(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String message = op + ": glError 0x" + Integer.toHexString(error);
            Log.e("c_2", message);
            throw new RuntimeException(message);
        }
    }

    /**
     * Compiles the two shaders and links them into a program: first is the program id (0 when
     * a shader does not compile or the program does not link), second the two shader ids.
     */
    public static Pair<Integer, int[]> x(String vertexSource, String fragmentSource) {
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = 0;
        if (vertex != 0 && fragment != 0) {
            program = GLES20.glCreateProgram();
            if (program != 0) {
                GLES20.glAttachShader(program, vertex);
                GLES20.glAttachShader(program, fragment);
                GLES20.glLinkProgram(program);
                int[] linked = new int[1];
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
                if (linked[0] != GLES20.GL_TRUE) {
                    Log.e("c_2", "link failed: " + GLES20.glGetProgramInfoLog(program));
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }
            }
        }
        return new Pair<>(program, new int[]{vertex, fragment});
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("c_2", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
