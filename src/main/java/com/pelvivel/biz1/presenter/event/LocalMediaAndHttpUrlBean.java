/*
 * Extends the picture library's LocalMedia with four extra fields, so one list can hold both
 * picked local files and items that carry a server id and URL. convert wraps a plain LocalMedia by
 * copying its properties one by one into a new instance and marking it as not from the network.
 * The extra fields start as null and false and are filled only through their setters.
 */
package com.pelvivel.biz1.presenter.event;

import com.luck.picture.lib.entity.LocalMedia;

public class LocalMediaAndHttpUrlBean extends LocalMedia {
    /**
     * Set only by callers; convert leaves it null.
     */
    private String fileType;
    /**
     * Server-side id for an item built from a network record; null for converted local media.
     */
    private String httpId;
    /**
     * False for objects produced by convert; callers set it true for items that came from the
     * server.
     */
    private boolean isFromNetWork;

    /**
     * Remote address of the item; stays null unless setUrl is called.
     */
    private String url;


    public LocalMediaAndHttpUrlBean() {
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getHttpId() {
        return httpId;
    }

    public void setHttpId(String httpId) {
        this.httpId = httpId;
    }

    public boolean isFromNetWork() {
        return isFromNetWork;
    }

    public void setFromNetWork(boolean fromNetWork) {
        isFromNetWork = fromNetWork;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a new instance rather than casting, because a plain LocalMedia is not a
     * LocalMediaAndHttpUrlBean. Only the properties listed below are copied. Any LocalMedia
     * property not in this list keeps the new object's default, so a property that must survive
     * conversion needs its own get/set line here. fileType, httpId and url remain null.
     */
    public static LocalMediaAndHttpUrlBean convert(LocalMedia localMedia) {
        LocalMediaAndHttpUrlBean localMediaAndHttpUrlBean = new LocalMediaAndHttpUrlBean();
        // The flag is set explicitly, so every converted item reports isFromNetWork() false, even
        // if the source LocalMedia was itself a converted instance that had been flagged true.
        localMediaAndHttpUrlBean.setFromNetWork(false);
        localMediaAndHttpUrlBean.setId(localMedia.getId());
        localMediaAndHttpUrlBean.setPath(localMedia.getPath());
        localMediaAndHttpUrlBean.setRealPath(localMedia.getRealPath());
        localMediaAndHttpUrlBean.setOriginalPath(localMedia.getOriginalPath());
        localMediaAndHttpUrlBean.setCompressPath(localMedia.getCompressPath());
        localMediaAndHttpUrlBean.setCutPath(localMedia.getCutPath());
        localMediaAndHttpUrlBean.setWatermarkPath(localMedia.getWatermarkPath());
        localMediaAndHttpUrlBean.setVideoThumbnailPath(localMedia.getVideoThumbnailPath());
        localMediaAndHttpUrlBean.setSandboxPath(localMedia.getSandboxPath());
        localMediaAndHttpUrlBean.setDuration(localMedia.getDuration());
        localMediaAndHttpUrlBean.setChecked(localMedia.isChecked());
        localMediaAndHttpUrlBean.setCut(localMedia.isCut());
        localMediaAndHttpUrlBean.setPosition(localMedia.getPosition());
        localMediaAndHttpUrlBean.setNum(localMedia.getNum());
        localMediaAndHttpUrlBean.setMimeType(localMedia.getMimeType());
        localMediaAndHttpUrlBean.setChooseModel(localMedia.getChooseModel());
        localMediaAndHttpUrlBean.setCompressed(localMedia.isCompressed());
        localMediaAndHttpUrlBean.setWidth(localMedia.getWidth());
        localMediaAndHttpUrlBean.setHeight(localMedia.getHeight());
        localMediaAndHttpUrlBean.setCropImageWidth(localMedia.getCropImageWidth());
        localMediaAndHttpUrlBean.setCropImageHeight(localMedia.getCropImageHeight());
        localMediaAndHttpUrlBean.setCropOffsetX(localMedia.getCropOffsetX());
        localMediaAndHttpUrlBean.setCropOffsetY(localMedia.getCropOffsetY());
        localMediaAndHttpUrlBean.setCropResultAspectRatio(localMedia.getCropResultAspectRatio());
        localMediaAndHttpUrlBean.setSize(localMedia.getSize());
        localMediaAndHttpUrlBean.setOriginal(localMedia.isOriginal());
        localMediaAndHttpUrlBean.setFileName(localMedia.getFileName());
        localMediaAndHttpUrlBean.setParentFolderName(localMedia.getParentFolderName());
        localMediaAndHttpUrlBean.setBucketId(localMedia.getBucketId());
        localMediaAndHttpUrlBean.setDateAddedTime(localMedia.getDateAddedTime());
        localMediaAndHttpUrlBean.setCustomData(localMedia.getCustomData());
        localMediaAndHttpUrlBean.setMaxSelectEnabledMask(localMedia.isMaxSelectEnabledMask());
        localMediaAndHttpUrlBean.setGalleryEnabledMask(localMedia.isGalleryEnabledMask());
        localMediaAndHttpUrlBean.setEditorImage(localMedia.isEditorImage());
        return localMediaAndHttpUrlBean;

    }

}
