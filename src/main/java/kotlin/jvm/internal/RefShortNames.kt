package kotlin.jvm.internal

// The program's short names for the boxes Kotlin keeps captured local variables in
// (kotlin.jvm.internal.Ref): BooleanRef, FloatRef, IntRef, LongRef and ObjectRef.
typealias s_2 = Ref.BooleanRef
typealias t_2 = Ref.FloatRef
typealias u_2 = Ref.IntRef
typealias v_2 = Ref.LongRef
typealias w_2<T> = Ref.ObjectRef<T>
