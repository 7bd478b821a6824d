package builders;

/** strings.BuilderFactory under the name some files spell out in full (builders.BuilderFactory). */
public final class BuilderFactory extends strings.BuilderFactory {

    private BuilderFactory() {
    }
}
