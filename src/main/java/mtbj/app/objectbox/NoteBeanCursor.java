/*
 * Writes NoteBean objects through one transaction's native cursor. It reads ids through
 * NoteBean_'s id getter and uses property ids cached from NoteBean_ when the class loads.
 * NoteBean_ hands the nested Factory to the store, which uses it to create these cursors.
 */
package mtbj.app.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class NoteBeanCursor extends Cursor<NoteBean> {
    private final static NoteBean_.NoteBeanIdGetter ID_GETTER = NoteBean_.__ID_GETTER; // Avoids native code calls during ID lookup.

    private final static int __ID_creatTime = NoteBean_.creatTime.id;
    private final static int __ID_uid = NoteBean_.uid.id;
    private final static int __ID_detail = NoteBean_.detail.id;
    private final static int __ID_title = NoteBean_.title.id;

    public NoteBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoteBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NoteBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NoteBean entity) {
        String creatTime = entity.creatTime;
        // A null string is passed with property id 0 instead of its real id, so the field is sent
        // without a value.
        int __id1 = creatTime != null ? __ID_creatTime : 0;
        String uid = entity.uid;
        int __id2 = uid != null ? __ID_uid : 0;
        String detail = entity.detail;
        int __id3 = detail != null ? __ID_detail : 0;

        // Slots with id 0 pad positions this entity does not use. title is always sent under its
        // real id because a primitive long cannot be null. The two flags mark this single call as
        // the whole object.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, creatTime, __id2, uid, __id3, detail,
                0, null, __ID_title, entity.title,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means a new note (id 0) now carries its store id, so a
        // later put updates it.
        entity.id = __assignedId;
        return __assignedId;
    }
    static final class Factory implements CursorFactory<NoteBean> {
        @Override
        public Cursor<NoteBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoteBeanCursor(tx, cursor, boxStore);
        }
    }
}
