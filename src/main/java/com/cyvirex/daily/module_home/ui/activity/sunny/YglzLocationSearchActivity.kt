/*
 * Lets the user type a place name, shows matching points of interest page by page, and returns the
 * chosen one to the caller as an activity result. Typing, pull-to-refresh and load-more all set
 * the view model's page counter and then call locationSearch with the current text. The observer
 * in initRequestData passes each non-null response to showSearchResult, which reads the same page
 * counter to decide whether to replace or append the list, so the page must be set before each
 * search call.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.core.base.multitype.MultiTypeAdapter
import com.core.lib_common.bean.AmapPoisData
import com.core.lib_common.bean.AmapSearchResp
import com.core.lib_common.callback.RecycleViewClickCallback
import com.cyvirex.daily.module_home.databinding.ActivityYglzLocationSearchBinding
import com.cyvirex.daily.module_home.ui.adapter.holder.AmapSearchHolder
import com.cyvirex.daily.module_home.viewmodel.LocationSearchViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity

class YglzLocationSearchActivity : BaseUIActivity<ActivityYglzLocationSearchBinding, LocationSearchViewModel>(){
    companion object{
        /**
         * A caller can use this request code and the extra key to read the picked place, which
         * comes back as a single string under EXTRA_ADDRESS.
         */
        const val REQUEST_CODE = 3501
        const val EXTRA_ADDRESS = "intent_address"
    }

    lateinit var adapter: MultiTypeAdapter
    override fun ActivityYglzLocationSearchBinding.initView() {
        ivTopBarBack.setOnClickListener { finish() }
        tvTopBarTitle.setOnClickListener { finish() }

        adapter = MultiTypeAdapter()
        adapter.register(AmapPoisData::class.java, AmapSearchHolder(object : RecycleViewClickCallback {
            override fun onClick(id: Int, position: Int) {
                // The position indexes adapter.items directly, which relies on the list holding
                // only AmapPoisData, the only type registered here.
                val address = adapter.items[position] as AmapPoisData
                Intent().apply {
                    // For example, name "Park" and address "1 Main St" give "Park(1 Main St)".
                    putExtra(EXTRA_ADDRESS, "${address.name}(${address.address})")
                    // Inside apply, setResult and finish resolve to the activity, while this is
                    // the new Intent.
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
        }))
        rvResult.adapter = adapter

        refreshLayout.setOnRefreshListener {
            // Page 0 is the value showSearchResult treats as "replace the list", so a refresh
            // discards earlier pages.
            mViewModel.page = 0
            mViewModel.locationSearch(searchPlace.text.toString())
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is incremented before searching so the response is appended to the current
            // items.
            mViewModel.page++
            mViewModel.locationSearch(searchPlace.text.toString())
        }

        searchPlace.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text starts no search, so clearing the field leaves the previous results
                // on screen.
                if (s.toString().isNotEmpty()) {
                    mViewModel.page = 0
                    mViewModel.locationSearch(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun initRequestData() {
        mViewModel.getSearchResultLiveData().observe(this){
            val result = it ?: return@observe
            showSearchResult(result)
        }
    }

    private fun showSearchResult(resp: AmapSearchResp?) {
        // Both indicators are stopped before the null check, so they end even when the response
        // carries no pois.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        val poises = resp?.pois ?: return
        // Page 0 replaces the items; any other page appends to them.
        if (mViewModel.page == 0){
            adapter.items = poises.toMutableList()
        }else{
            // The cast relies on items being the MutableList assigned in the page-0 branch.
            val addList = adapter.items as MutableList<Any>
            addList.addAll(poises.toMutableList())
            adapter.items = addList
        }
        adapter.notifyDataSetChanged()
    }
}
