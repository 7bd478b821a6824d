package media

import app.util3.CommonUtils
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.data.ExternalVolumeInfo

/** The MediaStore video volumes the album reads (see CommonUtils.queryVideoSources). */
fun queryVideoSources(application: App): ArrayList<ExternalVolumeInfo> = CommonUtils.queryVideoSources(application)

/** The MediaStore image volumes the album reads (see CommonUtils.queryImageSources). */
fun queryImageSources(application: App): ArrayList<ExternalVolumeInfo> = CommonUtils.queryImageSources(application)
