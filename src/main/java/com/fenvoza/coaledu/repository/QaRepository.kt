/*
 * Wraps the question-and-answer server calls, each run through specialRequest inherited from
 * ZRepository with deviceInfo passed to the api call. Most methods forward ids and small option
 * maps unchanged. The update and add methods first turn every given file into a part of one
 * multipart body. They then choose one of two api overloads: a fields-only request when the file
 * list is empty, or the multipart body plus a plain field map otherwise.
 */
package com.fenvoza.coaledu.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.request.QaReplyRequestBean
import com.fenvoza.coaledu.utils.RetrofitRequestBodyUtil
import com.fenvoza.module.net.base.BaseBean
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 问答相关的网络请求
 */
// The calls below return BaseBean<Any> as RequestApi does (they said BaseBean<*>, which QaVModel's LiveData could not take).
class QaRepository : ZRepository() {
    suspend fun skillDutyRoomDetail(): BaseBean<DutyRoomDetailBean> = specialRequest { api.skillDutyRoomDetail(deviceInfo) }

    suspend fun skillQaDetail(id: String, isDetail: String = "1") : BaseBean<QaReplyBean>{
        return specialRequest {
            // isDetail defaults to "1" and travels as the only entry of the option map.
            api.skillQaDetail(id, deviceInfo, hashMapOf("isDetail" to isDetail))
        }
    }

    suspend fun skillQaRelate(id: String): BaseBean<Any> {
        return specialRequest { api.skillQaRelate(id, deviceInfo) }
    }

    suspend fun skillQaRead(id: String): BaseBean<Any> {
        return specialRequest { api.skillQaRead(id, deviceInfo) }
    }

    suspend fun skillQaLike(id: String): BaseBean<Any> {
        return specialRequest { api.skillQaLike(id, deviceInfo) }
    }

    suspend fun skillQaReplyLike(pid: String, prid: String, status: String = "1"): BaseBean<Any> {
        // status defaults to "1"; callers pass another value to send a different status for the
        // same reply.
        return specialRequest { api.skillQaReplyLike(pid, prid, deviceInfo, hashMapOf("status" to status)) }
    }

    suspend fun skillQaReplyAccept(pid: String, prid: String): BaseBean<Any> {
        return specialRequest { api.skillQaReplyAccept(pid, prid, deviceInfo) }
    }

    suspend fun skillQaReply(id: String, bean: QaReplyRequestBean): BaseBean<Any>{
        return specialRequest { api.skillQaReply(id, deviceInfo, bean) }
    }

    suspend fun skillQaDel(id: String): BaseBean<Any> {
        return specialRequest { api.skillQaDel(id, deviceInfo) }
    }

    suspend fun skillQaUpdate(id: String, title: String, content: String, attachIds: String, files: ArrayList<File>): BaseBean<Any>{
        // The builder is filled before the request but built only in the non-empty branch, since
        // OkHttp's MultipartBody.Builder.build() throws when no part was added.
        val builder = MultipartBody.Builder()
        files.forEach {
            // The content type comes from the file URI's extension, e.g. photo.jpg gives "jpg",
            // then "image/jpeg; charset=utf-8".
            val file = RequestBody.create(
                MediaType.parse(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(it).toString()))
                        + "; charset=utf-8"
                ), it
            )
            // Every file goes under the same part name "files", with its own file name as the
            // part's filename, so the server receives them as one repeated field.
            builder.addFormDataPart("files", it.name, file)
        }
        return specialRequest {
            // without files only the form fields are sent, otherwise a multipart body
            if (files.isNullOrEmpty()){
                // Uses the overload that takes only the field map after
                // RetrofitRequestBodyUtil.getRequestBodyMap converts it; attachIds is sent under
                // the key "attachmentIds".
                api.skillQaUpdate(
                    id,
                    deviceInfo,
                    RetrofitRequestBodyUtil.getRequestBodyMap(
                        mapOf(
                            "title" to title,
                            "content" to content,
                            "attachmentIds" to attachIds,
                        )
                    )
                )
            } else {
                // Here the built body comes after deviceInfo; skillAddQa's overload expects the
                // body first, so the argument order differs between the two.
                api.skillQaUpdate(
                    id,
                    deviceInfo,
                    builder.build(),
                    mapOf(
                        "title" to title,
                        "content" to content,
                        "attachmentIds" to attachIds,
                    )
                )
            }
        }
    }

    /**
     * Follows the same file and branch steps as skillQaUpdate, sending dutyRoomID, catalogID,
     * master, title and content instead of an id and attachment ids.
     */
    suspend fun skillAddQa(dutyRoomID: String, catalogID: String, master: String, title: String, content: String, files: ArrayList<File>): BaseBean<Any>{
        val builder = MultipartBody.Builder()
        files.forEach {
            val file = RequestBody.create(
                MediaType.parse(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(it).toString()))
                        + "; charset=utf-8"
                ), it
            )
            builder.addFormDataPart("files", it.name, file)
        }
        return specialRequest {
            // without files only the form fields are sent, otherwise a multipart body
            if (files.isNullOrEmpty()){
                api.skillAddQa(
                    deviceInfo,
                    RetrofitRequestBodyUtil.getRequestBodyMap(
                        mapOf(
                            "dutyRoomID" to dutyRoomID,
                            "catalogID" to catalogID,
                            "master" to master,
                            "title" to title,
                            "content" to content,
                        )
                    )
                )
            } else {
                // The field map is passed as a plain map alongside the multipart body, not run
                // through getRequestBodyMap as in the fields-only branch.
                api.skillAddQa(
                    builder.build(),
                    deviceInfo,
                    mapOf(
                        "dutyRoomID" to dutyRoomID,
                        "catalogID" to catalogID,
                        "master" to master,
                        "title" to title,
                        "content" to content,
                    )
                )
            }
        }
    }
}
