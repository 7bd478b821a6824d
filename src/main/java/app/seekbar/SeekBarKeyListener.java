package app.seekbar;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;

public final class SeekBarKeyListener implements View.OnKeyListener {
    public final SeekBarPreference preference;

	public SeekBarKeyListener(SeekBarPreference preference){this.preference = preference;}	

         @Override
		 public final boolean onKey(View view, int keyCode, KeyEvent event) {
       // Every path returns false, so this listener never consumes a key event.
       if (event.getAction() != KeyEvent.ACTION_DOWN) {
         return false;
       }
       // Left and right reach the log below only when the preference is adjustable.
       if (!preference.isAdjustable() && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
             || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
         return false;
       }
       if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         return false;
       }
       // No seek bar is held here, so other keys only log.
       Log.e("SeekBarPreference", "SeekBar view is null and hence cannot be adjusted.");
       return false;
     }
	 }
