package com.fenvoza.coaledu.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * 图片选择：相册多选、相册单选（头像/证件照）、拍照。
 * 裁剪在选完后进行：头像取居中的正方形，证件照（自由裁剪）保留整张图；结果写入 cutPath。
 */
object PictureUtils {

    /** The longest side a cropped or compressed picture keeps, in pixels. */
    private const val MAX_SIDE = 1280

    /**
     * Picks up to maxCount pictures from the album (with a camera tile when isDisplayCamera).
     * With isCrop each one is cut to a centred square.
     */
    fun createImageMax(
        context: Context,
        maxCount: Int,
        isCrop: Boolean,
        isDisplayCamera: Boolean,
        selected: ArrayList<LocalMedia>,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxOf(1, maxCount))
            .isDisplayCamera(isDisplayCamera)
            .setSelectedData(selected)
            .forResult(resultListener(context, isCrop, false, false, callback))
    }

    /**
     * Picks one picture from the album and crops it: a centred square for an avatar, the whole
     * picture when isFreeStyleCrop (identity cards, certificates).
     */
    fun createAvatar(
        context: Context,
        isFreeStyleCrop: Boolean,
        selected: ArrayList<LocalMedia>,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .setSelectedData(selected)
            .forResult(resultListener(context, true, isFreeStyleCrop, false, callback))
    }

    /**
     * Takes a photo and crops it as createAvatar does; with isCompress it is also scaled down
     * and saved as JPEG (compressPath).
     */
    fun openCameraAvatar(
        context: Context,
        isCompress: Boolean,
        isFreeStyleCrop: Boolean,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(resultListener(context, true, isFreeStyleCrop, isCompress, callback))
    }

    private fun resultListener(
        context: Context,
        isCrop: Boolean,
        isFreeStyleCrop: Boolean,
        isCompress: Boolean,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            for (media in result) {
                if (isCrop) {
                    writeCopy(context, media, !isFreeStyleCrop)?.let {
                        media.cutPath = it
                        media.isCut = true
                    }
                }
                if (isCompress) {
                    writeCopy(context, media, isCrop && !isFreeStyleCrop)?.let {
                        media.compressPath = it
                        media.isCompressed = true
                    }
                }
            }
            callback(result)
        }

        override fun onCancel() {}
    }

    /**
     * Writes the picture (a centred square of it when square) no larger than MAX_SIDE as a
     * JPEG in the cache folder; returns its path, or null when it can't be read.
     */
    private fun writeCopy(context: Context, media: LocalMedia, square: Boolean): String? {
        val path = media.realPath?.takeIf { File(it).isFile } ?: media.availablePath ?: return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = Base64Utils.caculateSampleSize(options, MAX_SIDE, MAX_SIDE)
        options.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        if (square && bitmap.width != bitmap.height) {
            val side = minOf(bitmap.width, bitmap.height)
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        }
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true
            )
        }
        val dir = File(context.cacheDir, "picture").apply { mkdirs() }
        val out = File(dir, "IMG_${System.currentTimeMillis()}_${media.id}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        return out.absolutePath
    }

    /** Loads the album's pictures with Glide. */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
