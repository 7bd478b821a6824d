package source;

/**
 * A text animation resource by its id; RewardParamCreator.createParam turns it into the
 * "text_animation" RewardParam.
 */
public class TextResource {
    public final String resourceId;

    public TextResource(String resourceId) {
        this.resourceId = resourceId;
    }
}
