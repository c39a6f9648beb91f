/*
 * Bundles a code string, a queue name, a dates count, an xExpires integer and one embedded
 * DetectedDate. Unlike most models here, its fields use camelCase names.
 */
package com.norvimex.models.responses;

public class JoinSessionResponse {

    private String code;

    private String queueName;

    private int datesCount;

    /**
     * Null until setDetectedDate runs, so callers must check it before reading any of its fields.
     */
    private DetectedDate detectedDate;

    /**
     * Held as a plain int with no unit recorded in this class; it defaults to 0.
     */
    private int xExpires;

    public int getXExpires() {
        return xExpires;
    }

    public void setXExpires(int xExpires) {
        this.xExpires = xExpires;
    }

    public String getCode(){
        return code;
    }

    public void setCode(String code){
        this.code = code;
    }

    public String getQueueName(){
        return queueName;
    }

    public void setQueueName(String queueName){
        this.queueName = queueName;
    }

    public int getDatesCount(){
        return datesCount;
    }

    public void setDatesCount(int datesCount){
        this.datesCount = datesCount;
    }

    public DetectedDate getDetectedDate(){
        return detectedDate;
    }

    public void setDetectedDate(DetectedDate detectedDate){
        this.detectedDate = detectedDate;
    }

    @Override
    public String toString(){
        // detectedDate prints through DetectedDate's own toString, so its full output is nested
        // inside this one.
        return "JoinSessionResponse{"
                + "xExpires = '" + xExpires + '\''
                + ",code = '" + code + '\''
                + ",queueName = '" + queueName + '\''
                + ",datesCount = '" + datesCount + '\''
                + ",detectedDate = '" + detectedDate + '\''
                + "}";
    }
}
