package databinding

/** The binding of one main-track clip's frame view (layout_clip_frame_list). */
typealias VideoClipFrameBinding = app.databinding.TimelineBinding4
