package app.model;

/** One recorded message: type "o" sent by the user, "i" received. */
public class ChatMessage {
    public String type;
    public String sendingText;
    /** "yyyy MM dd, HH:mm:ss". */
    public String dateTime;
    /** "dd MM yyyy". */
    public String date;

    public ChatMessage(String type, String sendingText, String dateTime, String date) {
        this.type = type;
        this.sendingText = sendingText;
        this.dateTime = dateTime;
        this.date = date;
    }
}
