/*
 * Describes the NoteBean entity to ObjectBox: its database name, entity id 1, class, cursor
 * factory, id getter and one Property per field. In each Property, the first number is its
 * position in __ALL_PROPERTIES. The second is its model id, matching MyObjectBox (creatTime is at
 * position 1 but has id 4). The store reads all of this through __INSTANCE.
 */
package mtbj.app.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class NoteBean_ implements EntityInfo<NoteBean> {

    public static final String __DB_NAME = "NoteBean";
 @Override
 public String getDbName() {
  return __DB_NAME;
 }

 public static final int __ENTITY_ID = 1;
 @Override
 public int getEntityId() {
  return __ENTITY_ID;
 }

 public static final String __ENTITY_NAME = "NoteBean";
 @Override
 public String getEntityName() {
  return __ENTITY_NAME;
 }

 public static final Class<NoteBean> __ENTITY_CLASS = NoteBean.class;
 @Override
 public Class<NoteBean> getEntityClass() {
  return __ENTITY_CLASS;
 }

 /**
  * One factory serves every NoteBean cursor the store opens.
  */
 public static final CursorFactory<NoteBean> __CURSOR_FACTORY = new NoteBeanCursor.Factory();
 @Override
 public CursorFactory<NoteBean> getCursorFactory() {
  return __CURSOR_FACTORY;
 }

 static final NoteBeanIdGetter __ID_GETTER = new NoteBeanIdGetter();
 @Override
 public IdGetter<NoteBean> getIdGetter() {
  return __ID_GETTER;
 }

 /**
  * This is declared before the Property fields because each of them takes __INSTANCE as its
  * entity. Moving it below them would pass null during static initialization.
  */
 public static final NoteBean_ __INSTANCE = new NoteBean_();

 /**
  * The trailing true marks this property as the id property, which __ID_PROPERTY also points to.
  */
 public static final Property<NoteBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

 public static final Property<NoteBean> creatTime = new Property<>(__INSTANCE, 1, 4, String.class, "creatTime");

 public static final Property<NoteBean> uid = new Property<>(__INSTANCE, 2, 2, String.class, "uid");

 public static final Property<NoteBean> detail = new Property<>(__INSTANCE, 3, 3, String.class, "detail");

 public static final Property<NoteBean> title = new Property<>(__INSTANCE, 4, 5, long.class, "title");

 @SuppressWarnings("unchecked") public static final Property<NoteBean>[] __ALL_PROPERTIES = new Property[]{
    id,
    creatTime,
    uid,
    detail,
    title
 };

 public static final Property<NoteBean> __ID_PROPERTY = id;

 @Override
 public Property<NoteBean>[] getAllProperties() {
  return __ALL_PROPERTIES;
 }

 @Override
 public Property<NoteBean> getIdProperty() {
  return __ID_PROPERTY;
 }

    static final class NoteBeanIdGetter implements IdGetter<NoteBean> {
        @Override
        public long getId(NoteBean object) {
            // Reads the field directly, without a native call, as NoteBeanCursor relies on.
            return object.id;
        }
    }
}
