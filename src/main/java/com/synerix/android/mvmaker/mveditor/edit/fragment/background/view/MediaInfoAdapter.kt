package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view

/** The export screen's music credits list: MultiTypeItemAdapter in mode 3 (a List<MediaInfo>). */
typealias MediaInfoAdapter = MultiTypeItemAdapter
