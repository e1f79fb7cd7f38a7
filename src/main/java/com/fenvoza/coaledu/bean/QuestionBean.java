/*
 * Holds one question, with its options, correct answer, explanation and the user's answer, as Gson
 * maps it from JSON and as Android passes it in a Parcel. The @SerializedName annotations let
 * several JSON key spellings fill the same field. writeToParcel and CREATOR copy all fifteen
 * fields by position, so the two must list them in the same order. The answered flag and pTitle
 * each have two equivalent accessor pairs.
 */
package com.fenvoza.coaledu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuestionBean implements Parcelable {

    /**
     * Gson writes this field under ID and, when reading, also accepts id or questionid.
     */
    @SerializedName(
            value = "ID",
            alternate = {"id", "questionid"}
    )
    private String id;
    private String type;
    private String title;
    private String options;
    private String answer;
    private String explaininfo;
    private String parentid;
    private String orderflag;
    /**
     * Read from pTitle, ptitle or PTitle, and written as pTitle.
     */
    @SerializedName(
            value = "pTitle",
            alternate = {"ptitle", "PTitle"}
    )
    private String pTitle;
    private String paperId;
    private String userName;
    private String useranswer;
    @SerializedName(
            value = "typeName",
            alternate = "typename"
    )
    private String typeName;
    /**
     * isAnswer, getIsAnswer, setAnswer(boolean) and setIsAnswer all read or write this one field.
     */
    private boolean isAnswer;
    /**
     * Has a getter but no setter, so apart from JSON it is filled only by createFromParcel;
     * toString leaves it out.
     */
    private String respond;

    public String getRespond() {
        return respond;
    }

    /**
     * CREATOR calls this and then assigns every field directly.
     */
    public QuestionBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * This String overload sets the correct answer, while setAnswer(boolean) further down sets the
     * answered flag; the argument type picks which one runs.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplaininfo() {
        return explaininfo;
    }

    public void setExplaininfo(String explaininfo) {
        this.explaininfo = explaininfo;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getOrderflag() {
        return orderflag;
    }

    public void setOrderflag(String orderflag) {
        this.orderflag = orderflag;
    }

    /**
     * Returns the same field as getPTitle further down.
     */
    public String getpTitle() {
        return pTitle;
    }

    public void setpTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getPTitle() {
        return pTitle;
    }

    public void setPTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    @Override
    public String toString() {
        return "QuestionBean{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", options='" + options + '\'' +
                ", answer='" + answer + '\'' +
                ", explaininfo='" + explaininfo + '\'' +
                ", parentid='" + parentid + '\'' +
                ", orderflag='" + orderflag + '\'' +
                ", pTitle='" + pTitle + '\'' +
                ", paperId='" + paperId + '\'' +
                ", userName='" + userName + '\'' +
                ", useranswer='" + useranswer + '\'' +
                ", typeName='" + typeName + '\'' +
                ", isAnswer=" + isAnswer +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: each read in createFromParcel must sit at the same
     * position, or every later field shifts into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(options);
        dest.writeString(answer);
        dest.writeString(explaininfo);
        dest.writeString(parentid);
        dest.writeString(orderflag);
        dest.writeString(pTitle);
        dest.writeString(paperId);
        dest.writeString(userName);
        dest.writeString(useranswer);
        dest.writeString(typeName);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isAnswer ? 1 : 0));
        // Written last, after the flag byte, to match the final read in createFromParcel.
        dest.writeString(respond);
    }

    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }

        @Override
        public QuestionBean createFromParcel(Parcel source) {
            QuestionBean bean = new QuestionBean();
            bean.id = source.readString();
            bean.type = source.readString();
            bean.title = source.readString();
            bean.options = source.readString();
            bean.answer = source.readString();
            bean.explaininfo = source.readString();
            bean.parentid = source.readString();
            bean.orderflag = source.readString();
            bean.pTitle = source.readString();
            bean.paperId = source.readString();
            bean.userName = source.readString();
            bean.useranswer = source.readString();
            bean.typeName = source.readString();
            // Any non-zero byte reads back as true.
            bean.isAnswer = source.readByte() != 0;
            bean.respond = source.readString();
            return bean;
        }
    };

    public boolean getIsAnswer() {
        return isAnswer;
    }
    public void setIsAnswer(boolean answer) {
        isAnswer = answer;
    }
}
