/*
 * Binds a list of ChatMessage records to list rows: type "o" builds a sendsmsadp row and type "i"
 * a recsmsadp row, each caching its views in a holder stored as the row's tag. Both paths cut a
 * time out of message.dateTime, pass it through formatTime to follow the device's 12- or 24-hour
 * setting, and show hours and minutes. Received rows read the second word of the text to choose a
 * photo, video, audio or voice display, writing the matching GalleryState date. A tap on a
 * received row opens the media, opens GalleryActivity, or starts or stops voice playback, and
 * playingPosition, shared between that handler and later getView calls, marks the row whose icon
 * shows pause.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrenor.inc.watsuphiddenchat.R;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.GalleryActivity;

import app.chat.main.core.gallery.state.GalleryState;
import app.media.MediaHelper;
import app.model.ChatMessage;

import e.c.a.g_2;

import h.a.a.c_2;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChatAdapter extends BaseAdapter {

    /**
     * Assigned by reference in the constructor, so changes a caller makes to this list show up in
     * the next count and bind.
     */
    public ArrayList<ChatMessage> messages;
    public Context context;
    public LayoutInflater inflater;


    /**
     * Index of the row whose voice message was last started, or -1 when none; getView paints that
     * row's voice icon as pause and every other received row's as play.
     */
    public int playingPosition = -1;
    /**
     * Set alongside playingPosition: true on each start from a voice tap, false on the same-row
     * stop.
     */
    public boolean isPlaying;

    /**
     * One helper per adapter, asked for media paths both while binding and on taps.
     */
    public MediaHelper mediaHelper;

    public ChatAdapter(Context c, ArrayList<ChatMessage> messages) {
        this.messages = messages;
        this.context = c;
        mediaHelper = new MediaHelper();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }


    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when messages are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two pools keep recycled rows apart, so a convertView handed to a branch always carries
        // that branch's holder type as its tag.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        // Any type other than "o" maps to 1, the received pool.
        return message.type.equals("o") ? 0 : 1;
    }


    public class SentViewHolder {
        public TextView messageText, timeText, dateText;

    }
    public class ReceivedViewHolder {
        public TextView messageText, timeText, dateText;
        public ImageView photoIcon, voiceIcon, audioIcon, videoIcon;
        public RelativeLayout replyContainer, textContainer;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ReceivedViewHolder holder;
        final SentViewHolder sentViewHolder;

        final ChatMessage message = messages.get(position);


        String[] timeParts;
        View sentRow,receivedRow;
        if (message.type.equals("o")) {

            sentRow = convertView;

            if (convertView == null) {
                sentRow = inflater.inflate(R.layout.sendsmsadp, parent, false);
                sentViewHolder = new SentViewHolder();

                sentViewHolder.messageText = sentRow.findViewById(R.id.tv_smsText);
                sentViewHolder.timeText = sentRow.findViewById(R.id.tv_smsTime);
                sentViewHolder.dateText = sentRow.findViewById(R.id.tv_date);

                sentRow.setTag(sentViewHolder);
            } else {
                // This row came from pool 0, so its tag is the SentViewHolder set when it was
                // inflated.
                sentViewHolder = (SentViewHolder) sentRow.getTag();

            }


            Log.i("iamindlffgg", "date2  = " + message.dateTime);


            // With exactly one comma the text after it is used as the time; with none or several,
            // the whole dateTime string goes to formatTime.
            String date_time[] = message.dateTime.split(",");

            Log.i("iamindlffgg", "date_time length  = " + date_time.length);

            String create_time = message.dateTime;
            if (date_time.length == 2) {
                create_time = date_time[1];
            }

            create_time = formatTime(create_time);
            // Only the first two colon parts are shown: in 24-hour mode "14:05:30" splits into 14,
            // 05 and 30 and shows 14:05, while a 12-hour result such as "2:05 PM" splits into 2
            // and "05 PM", so the marker rides along in part 1. The text must contain a colon, or
            // indexing part 1 throws.
            timeParts = create_time.split(":");

            Log.i("iamindl", "m_time length  = " + timeParts.length + " m_time[0] = " + timeParts[0] + " m_time[1] = " + timeParts[1]);

            sentViewHolder.messageText.setText(message.sendingText);
            sentViewHolder.timeText.setText(timeParts[0] + ":" + timeParts[1]);
            // Sent rows show the stored date field as is, while received rows show a date rebuilt
            // from dateTime.
            sentViewHolder.dateText.setText(message.date);
            Log.i("iamindld", "message.getSending_text()  = " + message.sendingText + " m_time[0] = " + timeParts[0] + " m_time[1] = " + timeParts[1]);

            return sentRow;
        } else if (message.type.equals("i")) {

            receivedRow = convertView;
            if (convertView == null) {
                receivedRow = inflater.inflate(R.layout.recsmsadp, parent, false);
                holder = new ReceivedViewHolder();

                holder.messageText = receivedRow.findViewById(R.id.tv_smsText);
                holder.photoIcon = receivedRow.findViewById(R.id.iv_format);
                holder.voiceIcon = receivedRow.findViewById(R.id.iv_voice);
                holder.audioIcon = receivedRow.findViewById(R.id.iv_audio);
                holder.videoIcon = receivedRow.findViewById(R.id.iv_video);
                holder.timeText = receivedRow.findViewById(R.id.tv_smsTime);
                holder.dateText = receivedRow.findViewById(R.id.tv_date);

                holder.replyContainer = receivedRow.findViewById(R.id.chat_company_reply_text);
                holder.textContainer = receivedRow.findViewById(R.id.rel_chat_text);

                receivedRow.setTag(holder);
            } else {
                // Pool 1 rows carry a ReceivedViewHolder tag.
                holder = (ReceivedViewHolder) receivedRow.getTag();
            }

            // Input in "yyyy MM dd, HH:mm:ss" is rewritten to day-first order at minute precision,
            // dropping seconds; minuteDate is both split for display and stored in GalleryState.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd, HH:mm:ss");
            Date date = null;
            try {
                date = sdf.parse(message.dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat minuteFormat = new SimpleDateFormat("dd MM yyyy, HH:mm");

            String minuteDate = minuteFormat.format(date);


            Log.i("iamindlffgg", "date2  = " + minuteDate + "  old date = " + message.dateTime);


            // minuteDate has one comma, so part 0 is the reordered date and part 1 is " HH:mm"
            // with a leading space.
            String date_time[] = minuteDate.split(",");

            Log.i("iamindl", "date_time length  = " + date_time.length);

            // Whenever the format call succeeds minuteDate holds one comma, so this branch takes
            // part 1, " HH:mm", rather than the whole dateTime.
            String create_time = message.dateTime;
            if (date_time.length == 2) {
                create_time = date_time[1];
            }

            create_time = formatTime(create_time);
            timeParts = create_time.split(":");

            Log.i("iamindl", "m_time length  = " + timeParts.length + " m_time[0] = " + timeParts[0] + " m_time[1] = " + timeParts[1]);

            holder.messageText.setText(message.sendingText);


            holder.timeText.setText(timeParts[0] + ":" + timeParts[1]);
            // Received rows show part 0, the day-first date without the time.
            holder.dateText.setText(date_time[0]);


            // Splitting on runs of whitespace makes the second word the media tag: "a Photo b"
            // gives ["a", "Photo", "b"] and selects the photo case.
            String[] separated = message.sendingText.split("\\s+");
            if (separated.length > 1) {
                Log.i("iamindld", "i if>1 separated[0]   = " + separated[0] + " separated[1] = " + separated[1]);
                // Matching is exact and case-sensitive; any other second word falls to default and
                // shows the text views only.
                switch (separated[1]) {


                    case "Photo":
                        // The date goes into GalleryState before mediaHelper is asked for the
                        // path, the same order the tap handler uses.
                        GalleryState.photoDate = minuteDate;
                        String photoUrl = mediaHelper.getPhotoPath(context);
                        // Every case sets all five views because rows are recycled: a row last
                        // bound to a video would otherwise keep its overlay icon.
                        holder.textContainer.setVisibility(View.GONE);
                        holder.photoIcon.setVisibility(View.VISIBLE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);
                        holder.voiceIcon.setVisibility(View.GONE);

                        // The request is built from photoUrl, configured by the l and k calls and
                        // field m set to the image drawable, then handed holder.photoIcon through
                        // e.
                        e.c.a.b photoRequest = g_2
                                .f(context)
                                .a(photoUrl)
                                .l();
                        photoRequest.l(0.1f);
                        photoRequest.k();
                        photoRequest.m = R.drawable.ic_image_black_24dp;
                        photoRequest.e(holder.photoIcon);
                        Log.i("iamindld", "i am in photo");
                        break;
                    case "Video":
                        GalleryState.videoDate = minuteDate;
                        String videoUrl = mediaHelper.getVideoPath(context);
                        holder.textContainer.setVisibility(View.GONE);
                        // Photo and video icons are both visible; the request for videoUrl goes to
                        // photoIcon with the play drawable in field m.
                        holder.photoIcon.setVisibility(View.VISIBLE);
                        holder.videoIcon.setVisibility(View.VISIBLE);
                        holder.voiceIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);
                        e.c.a.b videoRequest = g_2
                                .f(context)
                                .a(videoUrl)
                                .l();
                        videoRequest.l(0.1f);
                        videoRequest.k();
                        videoRequest.m = R.drawable.ic_play_circle_filled_black_24dp;
                        videoRequest.e(holder.photoIcon);
                        break;
                    case "Audio":
                        // Audio and voice keep the text visible next to their icon and load no
                        // image.
                        holder.textContainer.setVisibility(View.VISIBLE);
                        GalleryState.audioDate = minuteDate;
                        mediaHelper.getAudioPath(context);
                        holder.photoIcon.setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.voiceIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.VISIBLE);
                        holder.audioIcon.setBackgroundResource(R.drawable.iv_audio);
                        break;
                    case "Voice":
                        holder.textContainer.setVisibility(View.VISIBLE);
                        GalleryState.voiceDate = minuteDate;
                        mediaHelper.getVoicePath(context);
                        holder.photoIcon.setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);
                        holder.voiceIcon.setVisibility(View.VISIBLE);
                        // The playingPosition check after the switch replaces this icon again, so
                        // only the playing row ends up showing pause.
                        holder.voiceIcon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
                        break;

                    default:
                        holder.textContainer.setVisibility(View.VISIBLE);
                        holder.photoIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.voiceIcon.setVisibility(View.GONE);
                        break;
                }

            }
            else {
                // One-word messages are plain text; all media icons are hidden for the same
                // recycling reason.
                holder.photoIcon.setVisibility(View.GONE);
                holder.textContainer.setVisibility(View.VISIBLE);
                holder.audioIcon.setVisibility(View.GONE);
                holder.videoIcon.setVisibility(View.GONE);
                holder.voiceIcon.setVisibility(View.GONE);
                Log.i("iamindld", "i else>1 message.getSending_text()  = " + message.sendingText + " m_time[0] = " + timeParts[0] + " m_time[1] = " + timeParts[1]);
            }

            // Runs on every bind, so after notifyDataSetChanged the previously playing row reverts
            // to play and the new one shows pause.
            if (playingPosition == position)
                holder.voiceIcon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);
             else
                holder.voiceIcon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);


            // A fresh listener is set on each bind, so the recycled container always refers to the
            // message, position and holder of its current row.
            holder.replyContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputed at tap time from the captured message, giving the same minuteDate
                    // as during binding.
                    String[] separated = message.sendingText.split("\\s+");
                    Date date = null;
                    try {
                        date = new SimpleDateFormat("yyyy MM dd, HH:mm:ss").parse(message.dateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat minuteFormat = new SimpleDateFormat("dd MM yyyy, HH:mm");

                    String minuteDate = minuteFormat.format(date);

                    if (separated.length > 1) {
                        Log.i("iamindld", "i if>1 separated[0]   = " + separated[0] + " separated[1] = " + separated[1]);
                        Intent intent;
                        switch (separated[1]) {
                            case "Photo":
                                // Static page index written before any launch: 0 photo, 1 video, 2
                                // audio, 3 voice; it is set even when the file opens through
                                // ACTION_VIEW instead.
                                GalleryActivity.initialPage =0;
                                Log.i("iamindldq", "i am in photo created date = " + minuteDate);
                                GalleryState.photoDate = minuteDate;
                                String photoUrl = mediaHelper.getPhotoPath(context);
                                // A null or empty path opens GalleryActivity; otherwise the file
                                // goes to whatever app handles ACTION_VIEW for the given type.
                                if (photoUrl == null || photoUrl.equals("")) {
                                    intent = new Intent(context, GalleryActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    File file = new File(photoUrl);

                                    Intent viewIntent = new Intent();
                                    viewIntent.setAction(android.content.Intent.ACTION_VIEW);
                                    Uri uri = Uri.fromFile(file);
                                    viewIntent.setDataAndType(uri, "image/*");
                                    context.startActivity(viewIntent);
                                }
                                break;
                            case "Video":
                                GalleryActivity.initialPage =1;
                                GalleryState.videoDate = minuteDate;
                                String videoUrl = mediaHelper.getVideoPath(context);
                                if (videoUrl == null || videoUrl.equals("")) {
                                    intent = new Intent(context, GalleryActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    File file = new File(videoUrl);
                                    Intent viewIntent = new Intent();
                                    viewIntent.setAction(android.content.Intent.ACTION_VIEW);
                                    Uri uri = Uri.fromFile(file);
                                    // The MIME type is fixed at video/mp4 whatever the file's
                                    // extension.
                                    viewIntent.setDataAndType(uri, "video/mp4");
                                    context.startActivity(viewIntent);
                                }
                                break;
                            case "Audio":
                                GalleryActivity.initialPage = 2;
                                GalleryState.audioDate = minuteDate;
                                String audioUrl = mediaHelper.getAudioPath(context);
                                if (audioUrl == null || audioUrl.equals("")) {
                                    intent = new Intent(context, GalleryActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    File file = new File(audioUrl);
                                    Intent viewIntent = new Intent();
                                    viewIntent.setAction(android.content.Intent.ACTION_VIEW);
                                    Uri uri = Uri.fromFile(file);
                                    // Likewise fixed at audio/mp3 for every audio file.
                                    viewIntent.setDataAndType(uri, "audio/mp3");
                                    context.startActivity(viewIntent);
                                }
                                break;
                            case "Voice":


                                GalleryActivity.initialPage = 3;
                                GalleryState.voiceDate = minuteDate;
                                String voiceUrl = mediaHelper.getVoicePath(context);

                                if (voiceUrl == null || voiceUrl.equals("")) {
                                    intent = new Intent(context, GalleryActivity.class);
                                    context.startActivity(intent);
                                } else {

                                    // Voice messages go to the object from c_2.b() rather than
                                    // through an intent.
                                    c_2 player = c_2.b();

                                    /* Something is playing: stop it first */
                                    if (player.b != 0) {
                                        // When player.b is non-zero, f runs before any other step,
                                        // whichever row was tapped.
                                        player.f();
                                        // Tapping the row that is playingPosition ends here
                                        // without starting anything new.
                                        if (playingPosition == position) {
                                            /* Same message tapped again: just stop */
                                            holder.voiceIcon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
                                            isPlaying = false;
                                            playingPosition = -1;
                                            // This break leaves the whole switch, so e is never
                                            // called and the row stays on the play icon.
                                            break;
                                        } else {
                                                Log.i("iaminggff", " position of btn voice_pos = " + playingPosition);
                                                // A different row was playing; the rebind this
                                                // requests happens after the handler returns, when
                                                // playingPosition already names the new row.
                                                // Example: row 3 playing, row 5 tapped: f runs, 3 is
                                                // not 5, rows redraw later with row 3 on play and
                                                // row 5 on pause.
                                                ChatAdapter.this.notifyDataSetChanged();

                                        }
                                    }

                                    // Reached when player.b was zero or a different row was
                                    // tapped: the voice path goes to e and this row becomes
                                    // playingPosition.
                                    player.e(voiceUrl);
                                    holder.voiceIcon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);
                                    playingPosition = position;

                                    isPlaying = true;
                                }
                                break;

                        }

                    }
                }
            });
            return receivedRow;
        }
        return null;
    }

    /**
     * Returns the input unchanged on a 24-hour device, seconds and any leading space included;
     * otherwise it rewrites hours and minutes in 12-hour form.
     */
    public String formatTime(String time){
        boolean is24HoursFormat = DateFormat.is24HourFormat(context);
        if(is24HoursFormat){
            return time;
        } else {
            Date date = null;
            try {
                // parse reads hours and minutes from the start of the text and ignores what
                // follows, so "14:05:30" also gives 2:05 PM.
                date = new SimpleDateFormat("H:mm").parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // h gives hours 1 to 12 with an AM/PM marker: "14:05" becomes "2:05 PM" and "00:30"
            // becomes "12:30 AM".
            return new SimpleDateFormat("h:mm a").format(date);
        }
    }
}
