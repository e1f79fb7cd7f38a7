/*
 * Connects the bottom address popup to UserInfoActivity. Choosing a province loads its cities, and
 * choosing a city loads its areas. Confirming writes the joined names to tvArea and saves each
 * level's code into the activity's key fields.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.widget.pop.BottomAddressListPop

class AddressPickerListener(private val owner: UserInfoActivity) : (BottomAddressListPop.ListenerBuilder) -> Unit {

    override fun invoke(it: BottomAddressListPop.ListenerBuilder) {
        it.itemContent { index ->
            owner.mViewModel.getCityData(owner.mProvinceList[index].code.toString())
        }
        it.itemCityContent { index ->
            owner.mViewModel.getAreaData(owner.mCityList[index].code.toString())
        }
        it.enter { provinceIndex, cityIndex, areaIndex ->
            // Builds "province-city-area" from whichever levels are loaded
            var address = ""
            if (owner.mProvinceList.isNotEmpty()) {
                address += owner.mProvinceList[provinceIndex]?.name
                owner.provinceKey = owner.mProvinceList[provinceIndex].code.toString()
            }
            // An empty level is skipped. With no cities loaded, the text is just the province
            // name, and cityKey and areaKey keep their earlier values.
            if (owner.mCityList.isNotEmpty()) {
                address += "-"
                address += owner.mCityList[cityIndex]?.name
                owner.cityKey = owner.mCityList[cityIndex].code.toString()
            }
            if (owner.mAreaList.isNotEmpty()) {
                address += "-"
                address += owner.mAreaList[areaIndex]?.name
                owner.areaKey = owner.mAreaList[areaIndex].code.toString()
            }
            owner.binding.tvArea.text = address
            // Confirming also requests the chosen province's cities again.
            if (owner.mProvinceList.isNotEmpty()) {
                owner.mViewModel.getCityData(owner.mProvinceList[provinceIndex].code.toString())
            }
        }
    }

}
