/*
 * Tracks which units are picked in each of four reporting categories and renders the units of the
 * active category. Every selMap lookup uses !!, so key must equal one of the four name constants.
 * setKey switches category and restores saved picks onto freshly loaded items, convert draws rows
 * and toggles picks on click, and getSelList returns a category's picks.
 */
package com.pelvivel.appindex.adapters.event

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvivel.appindex.R
import com.pelvivel.biz1.bean.event.EventUnits.EventUnitBean
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts

/**
 * 上报多部门类型:
 */
const val Municipal_Direct_Name="市直职能部门"
const val Participating_Units_Name="参与单位"
const val Sinking_Departments_Name="下沉职能部门"
const val Zhenjie_Departments_Name="镇街职能部门"
class EventSelUnitAdapter(private var key:String) : BaseQuickAdapter<EventUnitBean, BaseViewHolder>(R.layout.item_event_sel_company){
     /**
      * One pick list per category, so switching key keeps earlier picks; items are matched by
      * unitId, not by identity.
      */
     private var selMap: MutableMap<String, MutableList<EventUnitBean>> = mutableMapOf(
        Pair(Participating_Units_Name, mutableListOf()),
        Pair(Municipal_Direct_Name, mutableListOf()),
        Pair(Sinking_Departments_Name, mutableListOf()),
        Pair(Zhenjie_Departments_Name, mutableListOf())
    )

    /**
     * Copies enable from saved picks onto items with the same unitId and returns the same list,
     * changed in place.
     */
    public fun setKey(p:String,list: List<EventUnitBean>):List<EventUnitBean>{
        key=p
        list.forEach { l->
            selMap[key]!!.forEach { m->
                if(l.unitId == m.unitId){
                    l.enable=m.enable
                }
            }
        }
        return list
    }

    override fun convert(helper: BaseViewHolder, item: EventUnitBean) {
        helper.setText(R.id.tv_name, item.unitName)
        val shadowLayout = helper.getView<ShadowLayouts>(R.id.shadowLayout)
        if(key == Participating_Units_Name){
            shadowLayout.isSelected=item.enable
        }else{
            // Units whose hasWorker is false get a transparent background, and their selected
            // state is not set here.
            if(item.hasWorker == false ){
                shadowLayout.setLayoutBackground(ColorUtils.getColor(R.color.transparent))
            }else{
                shadowLayout.isSelected =  item.enable
                shadowLayout.setLayoutBackground(ColorUtils.getColor(R.color.white))
            }
        }

        shadowLayout.setOnClickListener {
            val value = selMap[key]!!
            if(item.enable){
                value.forEach { info->
                    if(item.unitId == info.unitId){
                        // Returning right after remove stops the forEach, so the list is not
                        // iterated again after it changes.
                        value.remove(info)
                        item.enable=!item.enable
                        notifyDataSetChanged()
                        return@setOnClickListener
                    }
                }
            }else{
                if(item.hasWorker == true || item.isSelected == true){
                    value.add(item)
                }
            }
            item.enable=!item.enable

            notifyDataSetChanged()
        }
    }

    /**
     * Returns the live list held in selMap, so picks made later show up in it.
     */
    fun getSelList(key: String):List<EventUnitBean>{
        return selMap[key]!!
    }
}
