/*
 * Plain holder for a trainee type and a grade. Each has a display name, a free-text other value
 * and a flag for whether other applies, and the class has no logic beyond getters and setters.
 */
package com.fenvoza.coaledu.bean;

public class TrainAndGrade {
    /**
     * The only numeric field; the matching grade code is a String.
     */
    private int traineesType;
    private String traineesTypeName;
    private String traineesTypeOther;
    /**
     * isTraineesTypeOther and isGradeOther are Strings, not booleans, and the class places no rule
     * on their values.
     */
    private String isTraineesTypeOther;
    private String grade;
    /**
     * Capitalised unlike the other fields, so a field-name-based mapper sees GradeName, while the
     * accessors are getGradeName and setGradeName.
     */
    private String GradeName;
    private String gradeOther;
    private String isGradeOther;

    public int getTraineesType() {
        return traineesType;
    }

    public void setTraineesType(int traineesType) {
        this.traineesType = traineesType;
    }

    public String getTraineesTypeName() {
        return traineesTypeName;
    }

    public void setTraineesTypeName(String traineesTypeName) {
        this.traineesTypeName = traineesTypeName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }



    public String getTraineesTypeOther() {
        return traineesTypeOther;
    }

    public void setTraineesTypeOther(String traineesTypeOther) {
        this.traineesTypeOther = traineesTypeOther;
    }

    public String getGradeOther() {
        return gradeOther;
    }

    public void setGradeOther(String gradeOther) {
        this.gradeOther = gradeOther;
    }

    public String getIsTraineesTypeOther() {
        return isTraineesTypeOther;
    }

    public void setIsTraineesTypeOther(String isTraineesTypeOther) {
        this.isTraineesTypeOther = isTraineesTypeOther;
    }

    public String getIsGradeOther() {
        return isGradeOther;
    }

    public void setIsGradeOther(String isGradeOther) {
        this.isGradeOther = isGradeOther;
    }
}
