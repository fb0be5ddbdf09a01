/*
 * Holds one note's id, title, content and time as read from the notes table. All fields are set
 * once in the constructor and are only read after that.
 */
package a.note.Modles;

/**
 * One stored note, as MySqliteHelper reads it back.
 */
public class MainModle {
    private int id;
    private String title, content, time;

    public MainModle(int id, String title, String content, String time) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
