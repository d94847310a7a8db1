/*
 * Shows a bottom-anchored dialog where the user picks a city, then a district within that city,
 * and hands both back to a listener. onCreate reads any earlier choice from the arguments and sets
 * the style. onCreateDialog builds the AlertDialog, places its window and binds the views before
 * initView connects the adapter and the LiveData observers. Cities and districts share one
 * MultiTypeAdapter, and the selected state of the city tab records which list is showing. The row
 * binder reads that state to pick both the highlight and what a click does.
 */
package com.cyvirex.daily.module_home.ui.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.core.base.multitype.MultiTypeAdapter
import com.core.base.multitype.ViewHolderInflater
import com.core.lib_common.R
import com.core.lib_common.bean.yglz.YGLZCityData
import com.cyvirex.daily.module_home.databinding.DialogYglzLocationSelectBinding
import com.cyvirex.daily.module_home.databinding.LayoutYglzLocationItemBinding
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel

/**
 * 地点选择弹窗
 * 该弹窗始终在Bottom位置显示
 *
 */
class YglzLocationSelectDialog : DialogFragment() {

    /**
     * The view model is scoped to this fragment, so each new dialog instance loads its city data
     * again.
     */
    val viewModel: YGLZViewModel by viewModels()

    lateinit var mBinding: DialogYglzLocationSelectBinding
    // 城市数据列表
    var cityList: List<YGLZCityData>? = null
    // 地区数据列表
    var districtList: List<YGLZCityData>? = null
    // 已经选择的城市
    var selectedCity: YGLZCityData? = null
    // 已经选择的地区
    var selectedDistrict: YGLZCityData? = null
    /**
     * Called only when a district row is clicked, passing the current city and district; the
     * dialog then dismisses itself.
     */
    var listener: OnLocationSelectedListener? = null
    lateinit var locationAdapter: MultiTypeAdapter
    var mDialog: Dialog? = null

    companion object {
        /**
         * Argument keys read in onCreate. Either value may be absent, which leaves the matching
         * field null.
         */
        const val KEY_SELECT_CITY = "selectCity"
        const val KEY_SELECT_DISTRICT = "selectDistrict"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedCity = it.getSerializable(KEY_SELECT_CITY) as YGLZCityData?
            selectedDistrict = it.getSerializable(KEY_SELECT_DISTRICT) as YGLZCityData?
        }
        val themeResId = R.style.BottomDialog
        setStyle(STYLE_NO_FRAME, themeResId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mBuilder = AlertDialog.Builder(requireActivity(), R.style.BottomDialog)
        val view: View = View.inflate(context, com.cyvirex.daily.module_home.R.layout.dialog_yglz_location_select, null)
        mBuilder.setView(view)
        mDialog = mBuilder.create()
        mDialog?.setCanceledOnTouchOutside(true)
        // initWindow dereferences mDialog's window, so this call has to come after create().
        initWindow()
        // The binding wraps the same view that was given to the builder, so initView can only run
        // after this bind.
        mBinding = DialogYglzLocationSelectBinding.bind(view)
        initView()
        return mDialog as Dialog
    }

    /**
     * The window is resized here, once it exists, to full width and content height.
     */
    override fun onStart() {
        super.onStart()
        //设置窗口的大小
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initWindow() {
        val window = mDialog!!.window!!
        val wl = window.attributes
        wl.gravity = Gravity.BOTTOM
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = wl
    }

    /**
     * 显示城市
     */
    private fun showCities(list: List<YGLZCityData>?) {
        list?.let {
            // The city list is cached so the city tab can show it again without a new request.
            cityList = list
            locationAdapter.items = list.toMutableList()
            locationAdapter.notifyDataSetChanged()
        }

    }

    /**
     * 显示地区
     */
    private fun showDistricts(list: List<YGLZCityData>?) {
        list?.let {
            districtList = list
            locationAdapter.items = list.toMutableList()
            locationAdapter.notifyDataSetChanged()
        }
    }

    fun initView() {
        locationAdapter = MultiTypeAdapter()
        locationAdapter.register(YGLZCityData::class.java, YglzLocationHolder())
        mBinding.rvList.adapter = locationAdapter
        // Both observers use the fragment as lifecycle owner, so they update the list only while
        // it is active.
        viewModel.cityLiveData.observe(this) {
            it?.let {
                showCities(it)
            }
        }
        viewModel.districtLiveData.observe(this) {
            it?.let {
                showDistricts(it)
            }
        }

        viewModel.getAllCity()
        // 默认选择城市
        mBinding.tvCity.isSelected = true
        // 检查是否已经选择了城市
        mBinding.tvDistricts.isEnabled = selectedCity != null
        mBinding.tvCity.setOnClickListener {
            mBinding.tvCity.isSelected = true
            mBinding.tvDistricts.isSelected = false
            // If cities have not loaded, or loaded empty, they are requested again; otherwise the
            // cached list is reused.
            if (cityList.isNullOrEmpty()) {
                viewModel.getAllCity()
            } else {
                locationAdapter.items = cityList!!.toMutableList()
                locationAdapter.notifyDataSetChanged()
            }
        }
        mBinding.tvDistricts.setOnClickListener {
            // Without a selected city this click does nothing. Districts are always requested
            // fresh, and the cached districtList is not used.
            selectedCity?.let { city ->
                mBinding.tvDistricts.isSelected = true
                mBinding.tvCity.isSelected = false
                viewModel.getAllDistricts(city.regionCode)
            }
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    inner class YglzLocationHolder :
        ViewHolderInflater<YGLZCityData, YglzLocationHolder.MViewHolder>() {
        override fun onBindViewHolder(holder: MViewHolder, item: YGLZCityData) {
            holder.binding.tvLocaiton.text = item.regionName
            // Matching is by regionName, not by identity, so a city passed in the arguments still
            // highlights its row in a newly loaded list. For example, with the city tab selected
            // and selectedCity named the same as the item, the row turns red.
            if (mBinding.tvCity.isSelected && item.regionName == selectedCity?.regionName) {
                // 这个是已经选择了的城市，高亮
                holder.binding.tvLocaiton.setTextColor(Color.parseColor("#DC151D"))
            } else if (!mBinding.tvCity.isSelected && item.regionName == selectedDistrict?.regionName) {
                holder.binding.tvLocaiton.setTextColor(Color.parseColor("#DC151D"))
            } else {
                // 未选择状态，普通色彩
                holder.binding.tvLocaiton.setTextColor(Color.parseColor("#151A1D"))
            }
            holder.binding.tvLocaiton.setOnClickListener {
                // Picking a city updates the tab text and enables the district tab, but keeps the
                // city list showing; the user must tap the district tab to load districts.
                if (mBinding.tvCity.isSelected) {
                    // 当前展示的是城市列表
                    mBinding.tvCity.text = holder.binding.tvLocaiton.text
                    selectedCity = item
                    // 启用地区选择
                    mBinding.tvDistricts.isEnabled = true
                } else {
                    selectedDistrict = item
                    listener?.onLocationSelected(selectedCity, selectedDistrict)
                    dismiss()
                }
                // Rebinds every row so the highlight moves to the new choice.
                adapter.notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MViewHolder {
            val view = inflater.inflate(
                com.cyvirex.daily.module_home.R.layout.layout_yglz_location_item,
                parent,
                false
            )
            return MViewHolder(view)
        }

        inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding: LayoutYglzLocationItemBinding

            init {
                binding = LayoutYglzLocationItemBinding.bind(itemView)
            }
        }

    }

    /**
     * Implemented by the caller and assigned to listener before the dialog is shown.
     */
    interface OnLocationSelectedListener {
        fun onLocationSelected(selectCity: YGLZCityData?, selectDistrict: YGLZCityData?)
    }
}
