package viewmodel

// The background sheets read the callback their screen stored in ActionViewModel, so both are one
// activity-scoped view model.
typealias SkinViewModel = ActionViewModel
