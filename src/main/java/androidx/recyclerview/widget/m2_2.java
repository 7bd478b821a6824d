package androidx.recyclerview.widget;

import android.view.View;

/** The program's short name for RecyclerView.ViewHolder: the base of its view holders. */
public abstract class m2_2 extends RecyclerView.ViewHolder {
    public m2_2(View itemView) {
        super(itemView);
    }
}
