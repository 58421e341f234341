package creator

/** LightSaber's CREATOR: the model is Serializable and nothing reads this. */
class LightSaberCreator
