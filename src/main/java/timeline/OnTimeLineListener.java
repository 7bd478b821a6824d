package timeline;

/**
 * The holder a TimeLineView refreshes after its width changes (see
 * edit.fragment.ContainerLayoutHolder: the container to re-lay out and which kind it is).
 */
public interface OnTimeLineListener {
}
