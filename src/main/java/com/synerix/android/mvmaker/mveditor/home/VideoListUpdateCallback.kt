/*
 * Submits each incoming list to the fragment's voiceFxAdapter; if the adapter is null, the list is
 * dropped.
 */
package com.synerix.android.mvmaker.mveditor.home

class VideoListUpdateCallback(

    var fragment: HistoryProjectFragment
):Function1<List<Any>,Unit> {
    override fun invoke(p1:List<Any>) {
       val adapdata =  fragment.voiceFxAdapter?.currentList
       if(0<(adapdata?.size?:0)&&p1.size>(adapdata?.size?:0)) {
           fragment.voiceFxAdapter?.submitList(p1)
       }else{
           fragment.voiceFxAdapter?.submitList(p1)
       }

    }

}
