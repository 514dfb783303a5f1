/*
 * Carries one askDoctorId as a string, set at construction or through the setter, and toString
 * prints it inside braces.
 */
package com.talvovia.apple.beans.askdoctor;

public class QuestionId {
    private String askDoctorId;

    public QuestionId(String askDoctorId) {
        super();
        this.askDoctorId = askDoctorId;
    }

    public String getAskDoctorId() {
        return askDoctorId;
    }

    public void setAskDoctorId(String askDoctorId) {
        this.askDoctorId = askDoctorId;
    }

    @Override
    public String toString() {
        return "QuestionId{" +
                "askDoctorId=" + askDoctorId +
                '}';
    }
}
