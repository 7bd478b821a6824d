package androidx.recyclerview.widget;

/**
 * DiffUtil.ItemCallback under its short name: the base of the program's list diff callbacks
 * (app.project.DiffCallback), which the list adapters hand to ListAdapter / AsyncListDiffer.
 * Raw, so that one callback serves adapters of any item type.
 */
@SuppressWarnings("rawtypes")
public abstract class t_2 extends DiffUtil.ItemCallback {
}
