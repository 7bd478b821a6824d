package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCategory
import app.template.TemplateCollection

internal fun HomeViewModel.updateHomeTemplates(
    collections: List<TemplateCollection>,
    templates: LinkedHashMap<String, List<HomeTemplateBean>>,
    categories: List<TemplateCategory>,
    likeCollections: List<TemplateCollectionWrapper>
) {
    // allTemplates is a plain assignment, unlike the three values passed to l below.
    allTemplates = collections
    homeTemplateMap.l(templates)
    templateCategories.l(categories)
    likedTemplates.l(likeCollections)
}
