/*
 * Account data whose getters pick currencies from the list by type code and report whether openId
 * is set.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val uid:String?,
    val supaNo:String?,
    val nickName:String?,
    val mobile:String?,
    val openId:String?,
    val upic:String?,
    val isCheat:Boolean,
    val currencies:List<Currency>?
){
    /**
     * First entry with type 3, or null if the list is null or lacks one.
     */
    val balance:Currency?
        get() {
            currencies?.forEach {
                if (it.type == 3){
                    return it
                }
            }
            return null
        }

    /**
     * Same search, for type 1.
     */
    val gold:Currency?
        get(){
            currencies?.forEach {
                if (it.type == 1){
                    return it
                }
            }
            return null
        }

    val isBindWechat:Boolean
       get() = !openId.isNullOrEmpty()
}
