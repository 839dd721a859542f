package oracle.adf.model.servlet.rest.model;

/**
 * A reference to the canonical home of a resource, inside the application (internal) or outside it
 * (external).
 */
public class ResourceReference {
    public enum Type {
        INTERNAL,
        EXTERNAL
    }

    private final Type type;
    private final Path resourceReferencePath;

    public ResourceReference(Type type, Path resourceReferencePath) {
        this.type = type;
        this.resourceReferencePath = resourceReferencePath;
    }

    public Type getType() {
        return type;
    }

    public Path getResourceReferencePath() {
        return resourceReferencePath;
    }
}
