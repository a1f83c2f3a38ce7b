/*
 * Holds seven optional profile strings: job, education degree, field and university, company,
 * industry and referral user. Each is read and written through its own getter and setter, with no
 * checks.
 */
package ir.nortetec.ecareapp.data.model.profile;

public class ProfileAttributeServerModel {
    /**
     * All fields start null. A setter stores its argument as given, including null or empty text,
     * and the getter returns that same reference.
     */
    private String job;
    private String educationDegree;
    private String educationField;
    private String educationUniversity;
    private String company;
    private String industry;
    /**
     * referralUser is a plain string here; nothing in this class checks it against any user.
     */
    private String referralUser;

    public String getCompany() {
        return company;
    }

    public String getEducationDegree() {
        return educationDegree;
    }

    public String getEducationField() {
        return educationField;
    }

    public String getEducationUniversity() {
        return educationUniversity;
    }

    public String getIndustry() {
        return industry;
    }

    public String getJob() {
        return job;
    }

    public String getReferralUser() {
        return referralUser;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEducationDegree(String educationDegree) {
        this.educationDegree = educationDegree;
    }

    public void setEducationField(String educationField) {
        this.educationField = educationField;
    }

    public void setEducationUniversity(String educationUniversity) {
        this.educationUniversity = educationUniversity;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setReferralUser(String referralUser) {
        this.referralUser = referralUser;
    }
}
