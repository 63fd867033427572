package mtbj.app.objectbox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * This can be used to build a valid ObjectBox BoxStore and contains information about the model.
 * Call the {@link #builder()} method to create a configured builder for the BoxStore.
 */
public class MyObjectBox {

    /** Call to obtain a builder for the BoxStore. */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(NoteBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity ID and UID must equal NoteBean's pair below; a changed UID makes the
        // store see a different entity.
        modelBuilder.lastEntityId(1, 5641844934241197541L);
        // There are no indexes or relations, so both last IDs stay zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityNoteBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityNoteBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NoteBean");
        // lastPropertyId must name the highest property below, title with ID 5.
        entityBuilder.id(1, 5641844934241197541L).lastPropertyId(5, 2071222205520915785L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 2028978113842866606L).flags(PropertyFlags.ID);

        // Property IDs are not in declaration order; each name keeps its own ID and UID, and both
        // must match NoteBean_.
        entityBuilder.property("creatTime", PropertyType.String).id(4, 1676998952997127394L);

        entityBuilder.property("uid", PropertyType.String).id(2, 1155821541726555942L);

        entityBuilder.property("detail", PropertyType.String).id(3, 8281931785905011697L);

        // title is stored as a non-null Long, matching the primitive long field.
        entityBuilder.property("title", PropertyType.Long).id(5, 2071222205520915785L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }
}
