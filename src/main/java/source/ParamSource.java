package source;

/**
 * A locked resource described by its reward key, its resource id and where it was opened from;
 * RewardParamCreator.createParam turns it into the resource's RewardParam.
 */
public final class ParamSource {
    public final String key;
    public final String resourceId;
    public final String from;

    public ParamSource(String key, String resourceId, String from) {
        this.key = key;
        this.resourceId = resourceId;
        this.from = from;
    }
}
