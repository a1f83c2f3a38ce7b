/*
 * A ring-back tone entry holding song metadata, URLs, amounts, date strings and two UI flags. It
 * implements Serializable, and every field is a String, an int or a boolean, so instances
 * serialize without extra work. The ten-argument constructor fills everything except amount, and
 * the no-arg constructor leaves all fields at their defaults.
 */
package ir.nortetec.ecareapp.data.model;

import java.io.Serializable;

public class RingBackToneModel implements Serializable {

    private String songArtist;
    private String songName;
    private String songCode;
    private String thumbnailUrl;
    private String downloadUrl;
    /**
     * displayAmount and amount are separate ints. The constructor sets only displayAmount, so
     * amount stays 0 until setAmount is called.
     */
    private int displayAmount;
    private int amount;
    private String activatedDate;
    private String usedDate;
    /**
     * These flags are not transient, so a serialized copy keeps the playing and priority state it
     * had when written.
     */
    private boolean isPlaying = false;
    private boolean isTopPriority = false;



    /**
     * Parameters come in the order code, name, artist, which differs from the field order.
     * Swapping songName and songArtist at a call site compiles and goes unnoticed, because both
     * are Strings.
     */
    public RingBackToneModel(String songCode,String songName, String songArtist, String thumbnailUrl, String downloadUrl, int displayAmount, String activatedDate, String usedDate, boolean isTopPriority, boolean isPlaying) {
        this.songArtist = songArtist;
        this.songCode = songCode;
        this.songName = songName;
        this.thumbnailUrl = thumbnailUrl;
        this.downloadUrl = downloadUrl;
        this.displayAmount = displayAmount;
        this.activatedDate = activatedDate;
        this.usedDate = usedDate;
        this.isPlaying = isPlaying;
        this.isTopPriority = isTopPriority;
    }

    public String getActivatedDate() {
        return activatedDate;
    }

    public int getAmount() {
        return amount;
    }

    public int getDisplayAmount() {
        return displayAmount;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSongArtist() {
        return songArtist;
    }

    public String getSongCode() {
        return songCode;
    }

    public String getSongName() {
        return songName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isTopPriority() {
        return isTopPriority;
    }

    public void setActivatedDate(String activatedDate) {
        this.activatedDate = activatedDate;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDisplayAmount(int displayAmount) {
        this.displayAmount = displayAmount;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSongArtist(String songArtist) {
        this.songArtist = songArtist;
    }

    public void setSongCode(String songCode) {
        this.songCode = songCode;
    }
    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTopPriority(boolean topPriority) {
        isTopPriority = topPriority;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }



    /**
     * Every String stays null, the ints stay 0 and both flags stay false.
     */
    public RingBackToneModel() {

    }
}
