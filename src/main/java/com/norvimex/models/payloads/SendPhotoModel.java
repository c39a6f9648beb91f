/*
 * Describes a photo to upload by its name, extension and MIME type, each kept as a plain string
 * that the class never checks.
 */
package com.norvimex.models.payloads;

public class SendPhotoModel{
    private String file_mime;

    private String file_ext;

    private String file_name;

    public SendPhotoModel(){
    }

    /**
     * The parameter order is name, extension, MIME, which differs from the field order. Because
     * all three are Strings, swapped arguments still compile: passing "image/jpeg" first stores it
     * as file_name.
     */
    public SendPhotoModel(
            String file_name,
            String file_ext,
            String file_mime){

        this.file_mime = file_mime;
        this.file_ext = file_ext;
        this.file_name = file_name;
    }

    public String getFileMime(){
        return file_mime;
    }

    public void setFileMime(String file_mime){
        this.file_mime = file_mime;
    }

    public String getFileExt(){
        return file_ext;
    }

    public void setFileExt(String file_ext){
        this.file_ext = file_ext;
    }

    public String getFileName(){
        return file_name;
    }

    public void setFileName(String file_name){
        this.file_name = file_name;
    }

    @Override
    public String toString(){
        return "SendPhotoModel{" +
                "file_mime = '" + file_mime + '\'' +
                ",file_ext = '" + file_ext + '\'' +
                ",file_name = '" + file_name + '\'' +
                "}";
    }
}
