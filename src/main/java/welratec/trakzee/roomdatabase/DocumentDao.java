package welratec.trakzee.roomdatabase;

import java.util.List;

/** The objects' documents kept on the device. */
public interface DocumentDao {
    /** Stores the documents given, each as a new row. */
    void insert(List<DocumentEntity> documents);
}
