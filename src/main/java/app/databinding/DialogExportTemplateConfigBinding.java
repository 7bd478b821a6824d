package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the layout dialog_export_template_config (ExportGuideBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class DialogExportTemplateConfigBinding extends TextButtonsBinding {
    public final AppCompatTextView btnChooseCover;
    public final AppCompatTextView btnChooseGIF;
    public final android.widget.TextView btnExportTemplate;
    public final android.widget.TextView btnExportUniversal;
    public final AppCompatTextView btnExportVideo;
    public final android.widget.CheckBox checkClipMedia;
    public final ImageView ivClose;

    public DialogExportTemplateConfigBinding(Object bindingComponent, View view, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText, ImageView iconImage, ConstraintLayout rootLayout) {
        super(bindingComponent, view, firstText, secondText, thirdText, fourthText, fifthText, sixthText, iconImage, rootLayout);
        this.btnChooseCover = secondText;
        this.btnChooseGIF = fourthText;
        this.btnExportTemplate = view.findViewById(R.id.btnExportTemplate);
        this.btnExportUniversal = view.findViewById(R.id.btnExportUniversal);
        this.btnExportVideo = sixthText;
        this.checkClipMedia = view.findViewById(R.id.checkClipMedia);
        this.ivClose = iconImage;
    }
}
