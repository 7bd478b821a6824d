// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding) under its
// shortened name d_2; everything is in DataBinderMapper.
package androidx.databinding;

public abstract class d_2 extends DataBinderMapper {
}
